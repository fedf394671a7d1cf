package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;

import java.io.File;

/**
 * Small text values cached on disk by key, kept for good or for a number of seconds; an expired
 * or missing entry reads as null.
 */
public class CacheMangerUtils {

    private static CacheDiskUtils cache(Context context) {
        return CacheDiskUtils.getInstance(new File(context.getApplicationContext().getCacheDir(), "cacheManger"));
    }

    public static String getCache(Context context, String key) {
        return cache(context).getString(key, null);
    }

    public static void setCache(Context context, String key, String value) {
        cache(context).put(key, value);
    }

    /**
     * Keeps the value for saveTime seconds.
     */
    public static void setCache(Context context, String key, String value, int saveTime) {
        cache(context).put(key, value, saveTime);
    }

    public static void removeCache(Context context, String key) {
        cache(context).remove(key);
    }
}
