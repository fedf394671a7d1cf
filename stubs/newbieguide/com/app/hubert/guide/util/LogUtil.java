/* Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: only the members this app calls. */
package com.app.hubert.guide.util;

import android.util.Log;

/** The guide library's log helper. */
public class LogUtil {
    private static final String TAG = "NewbieGuide";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
