/*
 * Reports and clears the app's two cache folders, the internal one from getCacheDir and the
 * external one from getExternalCacheDir. Both public methods walk the folders recursively through
 * the private helpers. A null or absent folder counts as 0 bytes and is skipped when clearing.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // The two sizes are added in bytes and then formatted, so 1024 bytes internal plus 512
        // external give "1.5KB".
        return FilesUtils.getPrintSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Each child's size is added recursively, so nested folders count their files at every
        // depth.
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteDir(child);
            // The child is emptied first because a directory must be empty before File.delete can
            // remove it.
            child.delete();
        }
    }
}
