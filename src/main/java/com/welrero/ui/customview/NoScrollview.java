/*
 * Extends ScrollView to forward each scroll change to one listener and to report when the new
 * position is at the top or bottom. Setting a listener replaces the previous one; with none set,
 * scrolling is plain ScrollView behavior.
 */
package com.welrero.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to an OnScrollListener: every change, reaching the top
 * and reaching the bottom.
 */
public class NoScrollview extends ScrollView {

    public interface OnScrollListener {
        void onScrollToTop();

        void onScrollToBottom();

        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener onScrollListener;

    public NoScrollview(Context context) {
        super(context);
    }

    public NoScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener the change is still applied by the superclass; only the callbacks are
        // skipped.
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScroll(l, t, oldl, oldt);
        // At the top only onScrollToTop fires; one change never reports both edges.
        if (t <= 0) {
            onScrollListener.onScrollToTop();
        } else {
            View child = getChildAt(0);
            // Bottom means offset plus visible height reaches the child's height: child 2000, view
            // 800 and t 1200 give 2000, so onScrollToBottom fires.
            if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
                onScrollListener.onScrollToBottom();
            }
        }
    }
}
