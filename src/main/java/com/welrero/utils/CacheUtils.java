/*
 * Sums and clears the app's cache. getTotalCacheSize adds the recursive file sizes of the internal
 * cache folder and, when storage is mounted, the external one, then formats the total. clearCache
 * empties the same folders through ApkUtil.deleteFiles.
 */
package com.welrero.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external cache dirs).
 */
public class CacheUtils {

    /**
     * Total size of the cache folders, e.g. "0B", "12KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // The external folder counts only while external storage is mounted.
        if (externalReady()) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Empties the cache folders; the folders themselves stay.
     */
    public static void clearCache(Context context) {
        ApkUtil.deleteFiles(context.getCacheDir().getAbsolutePath(), false);
        if (externalReady() && context.getExternalCacheDir() != null) {
            ApkUtil.deleteFiles(context.getExternalCacheDir().getAbsolutePath(), false);
        }
    }

    private static boolean externalReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A null or missing file gives 0; a folder that cannot be listed adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB: 1,258,291 bytes becomes
        // about 1.19999, shown as "1.2MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1 KB the byte count is shown exactly, e.g. "500B".
        if (unit == 0) {
            return bytes + units[0];
        }
        // toPlainString keeps 10.00, which strips to 1E+1, printing as "10".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
