/*
 * FrameLayout that infers whether the soft keyboard is shown by comparing the screen height with
 * the bottom of the window's visible frame on every global layout pass. A gap larger than one
 * fifth of the screen height counts as a keyboard, and the gap becomes keyboardHeight. The
 * registered listener receives the result after each pass, not only when it changes.
 */
package com.welrero.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class KeyboardLayout extends FrameLayout {

    private boolean  keyboardVisible = false;
    /**
     * Last measured keyboard height; it is not reset when the keyboard hides, so it keeps the
     * previous value.
     */
    private int keyboardHeight = 0;
    private KeyboardLayoutListener listener;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registered in the constructor that the other two constructors delegate to, so detection
        // starts with the first layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public KeyboardLayoutListener getKeyboardLayoutListener() {
        return listener;
    }

    public void setKeyboardLayoutListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardChanged(boolean keyboardVisible, int keyboardHeight);
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        //获得屏幕高度
        int screenHeight = 0;

        //屏幕高度
        private int getScreenHeight() {
            // The height is read once and cached in screenHeight, so later calls reuse it.
            if (screenHeight > 0) {
                return screenHeight;
            }

            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            screenHeight = display.getHeight();

            return screenHeight;
        }

        /**
         * onGlobalLayout casts getContext() to Activity, so this view must be created with an
         * Activity context.
         */
        @Override
        public void onGlobalLayout() {
            //计算出可见屏幕的高度
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int displayHight = getScreenHeight();
            int heightDifference = displayHight - rect.bottom;

            boolean visible = false;

            // For example, with a 2000-pixel screen and a visible bottom of 1200, the gap is 800,
            // which is above 400, so visible is true and keyboardHeight becomes 800; a bottom of
            // 1900 gives 100, which reads as hidden.
            if (Math.abs(heightDifference) > displayHight / 5) {
                visible = true;
                // 根据遮罩层高度得到键盘高度
                keyboardHeight = heightDifference;
            }

            keyboardVisible = visible;

            if (listener != null) {
                listener.onKeyboardChanged(keyboardVisible, keyboardHeight);
            }
        }
    }
}
