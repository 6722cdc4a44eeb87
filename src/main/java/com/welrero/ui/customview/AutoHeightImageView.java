/*
 * Measures the image at the offered width and gives it a height scaled by the drawable's intrinsic
 * aspect ratio, using plain ImageView measuring when there is no drawable or its size is unknown.
 */
package com.welrero.ui.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that takes the width it is given and sets its height from the drawable's aspect
 * ratio, so a sample screenshot shows whole at any width.
 */
public class AutoHeightImageView extends AppCompatImageView {

    public AutoHeightImageView(Context context) {
        super(context);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Intrinsic sizes are -1 for drawables without a fixed size, such as colors; dividing by
        // them would give a meaningless height.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the drawable's own width is used instead of the spec's size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = drawable.getIntrinsicWidth();
        }
        // Example: width 1080 and a 720×1280 drawable give 1080×1280/720 = 1920. ceil rounds a
        // fractional height up so the last row isn't cut, and the height spec is not consulted, so
        // a parent's height limit is not applied.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
