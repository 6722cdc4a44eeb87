package com.welrero.ui.customview.scratch;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class ClearRatioCalculator {
    /**
     * Counts zero bytes, not pixels, over every row including padding. null returns 0, and an
     * empty buffer gives NaN.
     */
    public static float calculate(Bitmap bitmap) {
        int count = 0;
        if (bitmap == null)
            return 0;
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
        bitmap.copyPixelsToBuffer(buf);
        byte[] pixels = buf.array();
        final int len = pixels.length;
        for (int i = 0; i < len; i++) {
            int pixel = pixels[i];
            if (pixel == 0)
                count++;
        }
        return (float) count / (float) len;
    }
}
