/*
 * Reads and writes booleans, ints, longs and strings in one private SharedPreferences file named
 * by PREF_NAME. Every call opens that file through prefs, which uses the application context.
 * Writes use apply, so a read made right after a write already sees the new value, while the disk
 * write happens later. The string overloads without a context take theirs from BaseApplication.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbezo.xiaoba.life.BaseApplication;

/**
 * Key-value settings kept in one SharedPreferences file. The overloads without a context use the
 * application's.
 */
public class PrefUtils {

    /**
     * Changing this name leaves all saved settings behind in the old file, where the new code no
     * longer reads them.
     */
    private static final String PREF_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as empty text rather than null.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getString(BaseApplication.getContext(), key, defValue);
    }

    public static void putString(String key, String value) {
        putString(BaseApplication.getContext(), key, value);
    }
}
