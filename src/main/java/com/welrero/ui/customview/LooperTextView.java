/*
 * Shows the first tip at once, then a self-rescheduling Runnable advances a wrapping index and
 * shows the next tip every INTERVAL ms. The Runnable is scheduled only when there are at least two
 * tips. It is removed before each new schedule so a single copy runs, is removed on detach, and is
 * restarted on attach.
 */
package com.welrero.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-line text view that rotates through a list of tips, one every few seconds.
 */
public class LooperTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private final List<String> tips = new ArrayList<>();
    private int index;

    private final Runnable nextTip = new Runnable() {
        @Override
        public void run() {
            // Ends the cycle without rescheduling if fewer than two tips remain.
            if (tips.size() < 2) {
                return;
            }
            // Wraps around: with 3 tips the index runs 0, 1, 2, 0.
            index = (index + 1) % tips.size();
            setText(tips.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    /**
     * Replaces the tips (a copy is kept) and starts again from the first one.
     */
    public void setTipList(List<String> tipList) {
        // Cancels the pending turn first so the old schedule doesn't run alongside the new one.
        removeCallbacks(nextTip);
        tips.clear();
        if (tipList != null) {
            tips.addAll(tipList);
        }
        index = 0;
        // A null or empty list clears the text.
        setText(tips.isEmpty() ? "" : tips.get(0));
        if (tips.size() > 1) {
            postDelayed(nextTip, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The index is kept, so a re-attached view resumes from the tip it last showed.
        removeCallbacks(nextTip);
        if (tips.size() > 1) {
            postDelayed(nextTip, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextTip);
        super.onDetachedFromWindow();
    }
}
