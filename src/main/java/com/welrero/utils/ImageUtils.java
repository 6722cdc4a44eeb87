package com.welrero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Saving images to the phone's gallery.
 */
public class ImageUtils {

    /**
     * Saves the bitmap to the gallery (see ImageSaveUtils) and tells whether it was written.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        return !TextUtils.isEmpty(ImageSaveUtils.saveBitmap(context, bitmap));
    }

}
