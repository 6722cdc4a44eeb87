package com.welrero.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Sizes for placing ads: screen size in pixels, dp conversion, and banner size in dp.
 */
public class AdConfig {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A full-width banner's width in dp.
     */
    public static int getBannerWidth(Activity activity) {
        return getBannerWidth(activity, getScreenWidth(activity));
    }

    /**
     * The width in dp of a banner as wide as screenWidth pixels.
     */
    public static int getBannerWidth(Activity activity, int screenWidth) {
        return px2dp(activity, screenWidth);
    }

    /**
     * A banner's height in dp for its width in dp, at the 600:150 banner ratio.
     */
    public static int getBannerHeight(Activity activity, int width) {
        return width * 150 / 600;
    }
}
