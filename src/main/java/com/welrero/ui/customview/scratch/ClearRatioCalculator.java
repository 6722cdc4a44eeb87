package com.welrero.ui.customview.scratch;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ClearRatioCalculator {
    /**
     * The share of cleared (fully transparent) pixels. null returns 0, and an empty bitmap gives
     * NaN.
     */
    public static float calculate(Bitmap bitmap) {
        int count = 0;
        if (bitmap == null)
            return 0;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        final int len = pixels.length;
        for (int i = 0; i < len; i++) {
            int pixel = pixels[i];
            if (Color.alpha(pixel) == 0)
                count++;
        }
        return (float) count / (float) len;
    }
}
