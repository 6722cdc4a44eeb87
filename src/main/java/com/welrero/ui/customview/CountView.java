package com.welrero.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view for an amount: setCount rolls the shown number from the last value to the new one and
 * shows it with two decimals, e.g. 12.5 as "12.50".
 */
public class CountView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private float count;
    private ValueAnimator animator;

    public CountView(Context context) {
        super(context);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(float newCount) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(count, newCount);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> showNumber((float) animation.getAnimatedValue()));
        count = newCount;
        // The final value is set now, so the text is right even if the animation never runs.
        showNumber(newCount);
        animator.start();
    }

    private void showNumber(float value) {
        setText(String.format(Locale.US, "%.2f", value));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
