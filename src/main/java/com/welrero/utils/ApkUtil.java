package com.welrero.utils;

import java.io.File;

/**
 * Cleaning up downloaded install packages.
 */
public class ApkUtil {

    /**
     * Deletes everything below dir, sub-folders included. With deleteDir the folder itself goes
     * too; without it the (now empty) folder stays for the next download. A missing folder is
     * left alone.
     */
    public static void deleteFiles(String dir, boolean deleteDir) {
        if (dir == null) {
            return;
        }
        deleteFiles(new File(dir), deleteDir);
    }

    private static void deleteFiles(File dir, boolean deleteDir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFiles(child, true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }
}
