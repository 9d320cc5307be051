/*
 * Measures and empties the app's internal and external cache directories. The size adds both
 * directory lengths and is formatted with one decimal place. Clearing deletes each directory's
 * contents.
 */
package com.game.pwy.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class MyDataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    public static void clearAllCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            FileUtils.deleteAllInDir(dir);
        }
    }
}
