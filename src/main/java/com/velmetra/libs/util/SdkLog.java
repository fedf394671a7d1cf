/*
 * Sends info, warning and error messages to the Android log under one fixed tag.
 */
package com.velmetra.libs.util;

import android.util.Log;

/**
 * Log of the ads SDK wrapper.
 */
public final class SdkLog {
    /**
     * Every method logs under this tag, so one filter shows all output.
     */
    private static final String TAG = "HJAdsSdk";

    private SdkLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
