/*
 * Keeps one shared instance, and its width call returns the screen width that MyApplication holds.
 */
package com.welrero.utils;

import com.welrero.application.MyApplication;

public class ScreenUtils {

    private static final ScreenUtils instance = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return MyApplication.getInstance().getScreenWidth();
    }
}
