/*
 * Every public method ends in the private show. It builds the toast inside a Runnable, then runs
 * it at once when already on the main thread, or posts it through the main-looper handler
 * otherwise. The other methods only choose a duration and an optional anchor view.
 */
package com.welrero.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.welrero.application.MyApplication;

/**
 * Toasts from any thread: off the main thread they are posted to it.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so toasts asked for on worker threads are
     * built on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT, null);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG, null);
    }

    /**
     * A short toast placed at the view's height on screen.
     */
    public static void showAt(View view, String message) {
        show(message, Toast.LENGTH_SHORT, view);
    }

    private static void show(String message, int duration, View anchor) {
        Runnable toast = () -> {
            Toast t = Toast.makeText(MyApplication.getInstance().getAppContext(), message, duration);
            if (anchor != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Only the vertical position is used. location[1] is the anchor's top edge in
                // screen pixels, so an anchor at y=800 puts the toast's top 800 px down, centred
                // across.
                t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]);
            }
            t.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            handler.post(toast);
        }
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void showShort(String message) {
        showToast(message);
    }

    public static void showText(String message) {
        showToast(message);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showLong(String message) {
        showLongToast(message);
    }

    public static void show(View view, String message) {
        showAt(view, message);
    }
}
