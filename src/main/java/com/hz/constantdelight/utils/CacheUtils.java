/*
 * Measures and empties the two cache directories by walking them recursively. getCacheSizeInMB
 * sums file lengths across both trees and divides by 1024², so 3,145,728 bytes gives 3.0.
 * clearCache works depth-first, so each directory is already empty when its own delete runs.
 */
package com.hz.constantdelight.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: its internal and external cache directories.
 */
public class CacheUtils {

    public static double getCacheSizeInMB(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf counts
        // null as 0.
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return bytes / (1024.0 * 1024.0);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or when access is denied, so such a directory
        // counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
