/*
 * Lets the user scratch away an opaque cover drawn over the image. onSizeChanged fills a
 * view-sized ARGB mask with a vertical gradient and a tiled pattern. Touch events build a path
 * that is drawn onto the mask with a CLEAR xfermode, punching transparent holes, and onDraw paints
 * the image and then the mask on top. After each committed segment, a background task crops the
 * mask to the image area and measures its transparent share. The UI thread then stores that share
 * as progress and reports it to the RevealListener until it reaches exactly 1.
 */
package com.welrero.ui.customview.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welrero.R;

public class ScratchImageView extends AppCompatImageView {

    /**
     * Callback for scratch progress: onProgress gets the cleared share of the image area, from 0
     * to 1, whenever it changes, and onRevealed fires when that share reaches 1.
     */
    public interface RevealListener {
        void onRevealed(ScratchImageView iv);

        void onProgress(ScratchImageView iv, float progress);
    }

    private BitmapDrawable patternDrawable;
    private Paint gradientPaint;
    private Paint erasePaint;
    private Path strokePath;
    /**
     * Cover layer the size of the view; pixels crossed by strokes become alpha 0, which is what
     * ClearRatioCalculator counts.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Paint bitmapPaint;

    private float lastX;
    private float lastY;

    private RevealListener revealListener;

    private Path cursorPath;

    private float progress; // 涂抹面积，100%后完成,   ok
    /**
     * Ratio tasks started but not finished; it is guarded by this object's lock because
     * doInBackground decrements it off the UI thread.
     */
    private int pendingTasks = 0;



    private void startStroke(float x, float y) {
        strokePath.reset();
        strokePath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void moveStroke(float x, float y) {
        final float dx = Math.abs(x - lastX);
        final float dy = Math.abs(y - lastY);
        // Moves under 4 pixels on both axes are skipped. Example: the last point is (10,10) and
        // the touch is at (20,10), so dx is 10. A curve with control point (10,10) ends at the
        // midpoint (15,10), the last point becomes (20,10), and commitStroke draws the line on to
        // it.
        if (dx >= 4 || dy >= 4) {
            strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            commitStroke();
        }
        cursorPath.reset();
        cursorPath.addCircle(lastX, lastY, 30, Path.Direction.CW);
    }

    public ScratchImageView(Context context) {
        super(context);
        initialize();
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ScratchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        cursorPath = new Path();

        // 擦除画笔
        erasePaint = new Paint();


        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setColor(Color.RED);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.BEVEL);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        setStrokeWidth(6);

        // 遮罩画笔
        gradientPaint = new Paint();

        // 擦拭路径
        strokePath = new Path();

        // 遮罩位图画笔
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        Bitmap pattern = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scratch_pattern);
        patternDrawable = new BitmapDrawable(getResources(), pattern);
        patternDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // 擦除模式
        setEraseMode();
    }

    /**
     * Draws the path so far onto the mask, clearing those pixels, then restarts the path at the
     * last point so the next segment joins on without redrawing old parts; every commit queues a
     * ratio measurement.
     */
    private void commitStroke() {
        strokePath.lineTo(lastX, lastY);
        maskCanvas.drawPath(strokePath, erasePaint);
        cursorPath.reset();
        strokePath.reset();
        strokePath.moveTo(lastX, lastY);

        startRatioTask();
    }

    private void finishStroke() {
        commitStroke();
    }

    private void startRatioTask() {
        if (isRevealed() || revealListener == null) { // 100% 或者没有回调,不启动滤镜
            return;
        }
        // 因为是将图片绘制在 imageview 的中央所以这里获取底层图片真实的坐标变量
        int[] imgBounds = getImageBounds();
        int x = imgBounds[0];
        int y = imgBounds[1];
        int w = imgBounds[2] - x;
        int h = imgBounds[3] - y;
        synchronized (this) {
            // At most two tasks may be pending: with 0 or 1 pending the count rises, with 2 the
            // request is dropped and only a later commit measures this stroke.
            if (pendingTasks > 1) {
                Log.d("Captcha", "Count greater than 1");
                return;
            }
            pendingTasks++;
        }
        // 启动后台计算滤镜
        AsyncTask<Integer, Integer, Float> task = new AsyncTask<Integer, Integer, Float>() {
            @Override
            protected Float doInBackground(Integer... params) {
                try {
                    return calculate(params);
                } finally {
                    synchronized (ScratchImageView.this) {
                        pendingTasks--;
                    }
                }

            }

            private Float calculate(Integer[] params) {
                // 裁剪&计算过程
                int x = params[0];
                int y = params[1];
                int w = params[2];
                int h = params[3];
                // Copies only the image area out of the mask, so cover pixels over padding or
                // empty view space do not count toward the ratio.
                Bitmap bitmap = Bitmap.createBitmap(maskBitmap, x, y, w, h);
                float clearRatio = ClearRatioCalculator.calculate(bitmap);
                return clearRatio;
            }

            @Override
            public void onPostExecute(Float ratio) {
                applyRatio(ratio);
            }

            // Runs on the UI thread; the listener hears only changed values, and onRevealed needs
            // a ratio of exactly 1, meaning every pixel of the crop is transparent.
            public void applyRatio(Float ratio) {
                // 计算完成，应用该值
                if (!isRevealed()) {
                    float old = progress;
                    progress = ratio;
                    if (old != ratio) {
                        revealListener.onProgress(ScratchImageView.this, ratio);
                    }
                    if (isRevealed()) {
                        revealListener.onRevealed(ScratchImageView.this);
                    }
                }
            }
        };
        task.execute(x, y, w, h); // 执行
    }


    /**
     * 使用 xfermode
     */
    public void setEraseMode() {
        // CLEAR makes every pixel the paint touches fully transparent, whatever the paint's red
        // color, so strokes erase the cover instead of painting on it.
        getErasePaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isRevealed() {
        // Exact comparison: 0.999 is not revealed, and once progress is 1 startRatioTask launches
        // no more tasks.
        return progress == 1f;
    }

    public int getColor() {
        return erasePaint.getColor();
    }

    public Paint getErasePaint() {
        return erasePaint;
    }

    /**
     * Returns [left, top, right, bottom] of the drawable inside the view. It uses the intrinsic
     * size when positive, otherwise the drawable's bounds, and clamps that size to the content
     * area. Example with no padding: a 300x200 view and a 100x50 drawable under CENTER give
     * centers 150 and 100, so the result is [100, 75, 200, 125]. Scale types not listed take the
     * whole content area from the top-left padding corner.
     */
    public int[] getImageBounds() {
        int pLeft = getPaddingLeft();
        int pTop = getPaddingTop();
        int pRight = getPaddingRight();
        int pBottom = getPaddingBottom();

        int viewWidth = getWidth() - pLeft - pRight;
        int viewHeight = getHeight() - pBottom - pTop;
        int centerX = viewWidth / 2;
        int centerY = viewHeight / 2;

        Drawable drawable = getDrawable();

        Rect bounds = drawable.getBounds();

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        if (w <= 0) {
            w = bounds.right - bounds.left;
        }

        if (h <= 0) {
            h = bounds.bottom - bounds.top;
        }

        int x = pLeft;
        int y = pTop;

        if (h > viewHeight) {
            h = viewHeight;
        }

        if (w > viewWidth) {
            w = viewWidth;
        }

        switch (this.getScaleType()) {
            case FIT_START:
                y = centerY - h / 2;
                break;
            case FIT_END:
                x = viewWidth - pRight - w;
                y = centerY - h / 2;
                break;
            case CENTER:
                x = centerX - w / 2;
                y = centerY - h / 2;
                break;
            default:
                w = viewWidth;
                h = viewHeight;
                break;
        }
        int[] res = new int[4];
        res[0] = x;
        res[1] = y;
        res[2] = x + w;
        res[3] = y + h;
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the mask covers it; the path drawn last is only the segment
        // not yet committed.
        super.onDraw(canvas);
        // 绘制遮罩层位图
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        // 绘制擦除路径
        canvas.drawPath(strokePath, erasePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new mask replaces the old one, so a size change restores the full cover and discards
        // earlier scratching.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        Rect bounds = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        patternDrawable.setBounds(bounds);
        Context context = getContext();
        int color1 = ContextCompat.getColor(context, R.color.scratch_start_gradient);
        int color2 = ContextCompat.getColor(context, R.color.scratch_end_gradient);
        gradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), color1, color2, Shader.TileMode.MIRROR));
        maskCanvas.drawRect(bounds, gradientPaint);
        patternDrawable.draw(maskCanvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Down starts, move extends and up commits the stroke; other actions return true without a
        // redraw, and returning true keeps the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                moveStroke(x, y);
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    public void setRevealListener(RevealListener listener) {
        revealListener = listener;
    }

    /**
     * 设置笔刷宽度
     *
     * @param width 宽度
     */
    public void setStrokeWidth(int width) {
        // The width is multiplied by 12, so the 6 set in initialize gives a 72-pixel stroke.
        erasePaint.setStrokeWidth(width * 12.0F);
    }

}
