/*
 * Circular progress view that draws a filled inner circle and a full ring just outside it. When
 * progress is above zero, it also draws a progress arc over the ring and, in the centre, the
 * progress value followed by "分". The constructor runs readAttributes before initPaints because
 * the four paints are built from the radius, stroke width and colours it reads. setProgress
 * triggers a redraw, while setTotalProgress only changes the scale used at the next draw.
 */
package com.welrero.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welrero.R;

public class CompletedView extends View {

    private Paint fillPaint;
    private Paint ringPaint;
    private Paint progressPaint;
    private Paint textPaint;

    private int progress;
    private float textWidth;
    private float textHeight;
    private int centerX;
    private int centerY;

    //最大进度
    private int totalProgress = 100;
    //半径
    private float radius;
    /**
     * Radius of the ring's centre line, radius + strokeWidth/2, so a ring stroked at strokeWidth
     * spans radius to radius + strokeWidth; with the defaults 80 and 10, it is 85 and spans 80 to
     * 90.
     */
    private float arcRadius;
    //圆环的宽度
    private float strokeWidth;
    //内圆的颜色
    private int circleColor;
    //圆环进度的颜色
    private int progressColor;

    //圆环的颜色
    private int ringColor;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        //抗锯齿
        fillPaint.setAntiAlias(true);
        //颜色
        fillPaint.setColor(circleColor);
        //填充
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        //抗锯齿
        progressPaint.setAntiAlias(true);
        //颜色
        progressPaint.setColor(progressColor);
        //设置描边
        progressPaint.setStyle(Paint.Style.STROKE);
        //设置圆环宽度
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        //抗锯齿
        textPaint.setAntiAlias(true);
        //填充
        textPaint.setStyle(Paint.Style.FILL);
        //设置文字颜色
        textPaint.setColor(progressColor);
        //设置文字大小
        textPaint.setTextSize(radius / 2);
        // The text size is half the radius, and textHeight (descent minus ascent, rounded up) is
        // used in onDraw to place the baseline.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index within R.styleable.TasksCompletedView, so indices 0 to 4
        // must stay aligned with that array; the defaults 80 and 10 are returned unchanged as
        // pixel values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        radius = typedArray.getDimension(1, 80);
        strokeWidth = typedArray.getDimension(4, 10);
        circleColor = typedArray.getColor(0, Color.WHITE);
        progressColor = typedArray.getColor(3, Color.WHITE);
        ringColor = typedArray.getColor(2, Color.WHITE);
        typedArray.recycle();
        arcRadius=radius+strokeWidth/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The centre is recomputed on every draw from the current size, so the circle follows
        // layout changes.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        RectF rect = new RectF();
        // This rect, and the oval below, span the centre plus or minus arcRadius on each axis, so
        // the arcs follow the ring's centre line.
        rect.left=centerX-arcRadius;
        rect.top=centerY-arcRadius;
        rect.right=centerX-arcRadius+2*arcRadius;
        rect.bottom=centerY-arcRadius+2*arcRadius ;
        canvas.drawArc(rect,0,360,false,ringPaint);
        if (progress > 0) {
            // The sweep starts at -90 degrees (twelve o'clock) and runs clockwise by
            // progress/totalProgress of 360; for example, 25 of 100 gives 90 degrees, ending at
            // three o'clock.
            RectF oval = new RectF();
            oval.left=centerX-arcRadius;
            oval.top=centerY-arcRadius;
            oval.right=centerX-arcRadius+2*arcRadius;
            oval.bottom=centerY-arcRadius+2*arcRadius ;
            //画进度
            canvas.drawArc(oval, -90, ((float) progress / totalProgress) * 360, false, progressPaint);
            //画文字
            String text = progress + "分";
            textWidth = textPaint.measureText(text, 0, text.length());
            // Centres the text horizontally by its measured width; adding a quarter of textHeight
            // to centerY lowers the baseline so the text sits roughly in the vertical middle.
            canvas.drawText(text, centerX-textWidth/2, centerY +textHeight/4 , textPaint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate schedules the redraw, so this can be called from any thread, not only the
        // UI thread.
        postInvalidate();
    }

    public void setTotalProgress(int totalProgress) {
        // Nothing is invalidated here, so a new total shows only at the next redraw, such as after
        // setProgress.
        this.totalProgress = totalProgress;
    }
}
