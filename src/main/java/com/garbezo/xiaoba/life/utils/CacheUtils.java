package com.garbezo.xiaoba.life.utils;

import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;

import java.io.File;

/**
 * Text responses cached on disk for a while (a day unless told), beside the cleaning and sizing of
 * {@link com.garbezo.xiaoba.life.toolkit.CacheUtils}. An expired or missing entry reads as null.
 */
public class CacheUtils extends com.garbezo.xiaoba.life.toolkit.CacheUtils {

    /** How long an entry stays valid, in seconds. */
    private static final int CACHE_TIME = 24 * 60 * 60;

    private static CacheDiskUtils cache(Context context) {
        // the folder CacheDiskUtils.getInstance() uses, so getCacheSize and clearCache count it
        return CacheDiskUtils.getInstance(new File(context.getApplicationContext().getCacheDir(), "cacheUtils"));
    }

    public static String getCache(Context context, String key) {
        return cache(context).getString(key, null);
    }

    public static void setCache(Context context, String key, String value) {
        setCache(context, key, value, CACHE_TIME);
    }

    /** Keeps value under key for saveSeconds. */
    public static void setCache(Context context, String key, String value, int saveSeconds) {
        cache(context).put(key, value, saveSeconds);
    }

    public static void removeCache(Context context, String key) {
        cache(context).remove(key);
    }
}
