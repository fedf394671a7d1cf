/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.utils;

import android.util.Log;

/** The SDK's logger, handing on to android.util.Log. */
public final class SLog {

    private static final String TAG = "umengsocial";

    private SLog() {
    }

    public static void I(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
