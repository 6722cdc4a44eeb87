/*
 * Converts dp to pixels, rounded to nearest, by delegating to AdConfig.dp2px.
 */
package com.welrero.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return AdConfig.dp2px(context, dp);
    }
}
