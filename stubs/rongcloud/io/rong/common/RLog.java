/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.common;

import android.util.Log;

/** The SDK's logger, handing on to android.util.Log. */
public final class RLog {

    private RLog() {
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
