package com.welrero.ui.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrero.utils.CountDownListener;

/**
 * Text view that counts down once a second on the main thread. The listener gets onTick with the
 * seconds left (first with the full count) and onFinish when zero is reached. The view itself
 * only counts: the listener sets the text.
 */
public class CountDownTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tickTask;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from seconds, cancelling a count already running on this view.
     */
    public void startCountDown(long seconds, CountDownListener listener) {
        stopCountDown();
        final long[] left = {seconds};
        tickTask = new Runnable() {
            @Override
            public void run() {
                if (left[0] <= 0) {
                    tickTask = null;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                if (listener != null) {
                    listener.onTick((int) left[0]);
                }
                left[0]--;
                handler.postDelayed(this, 1000);
            }
        };
        tickTask.run();
    }

    public void stopCountDown() {
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
            tickTask = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view that leaves the window stops counting, so no tick reaches a closed screen.
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
