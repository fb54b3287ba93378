/*
 * Measures and empties the app's internal and external cache directories, and formats the combined
 * byte count for display. Both directories are walked recursively. A missing directory, such as an
 * absent external cache, counts as zero bytes and is skipped when clearing.
 */
package com.fendator.huiminyougou.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class CacheDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Removes everything inside dir but leaves dir itself. Each subdirectory is emptied first
     * because a directory must be empty before delete succeeds.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Picks the largest unit in which the value is at least one and rounds half up to two places:
     * 512 gives 512B, 1536 gives 1.50KB and 3145728 gives 3.00MB.
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }
}
