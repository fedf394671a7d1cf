/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.channel.util;

import android.util.Log;

/** The SDK's logger, handing on to android.util.Log. */
public final class WxLog {

    private WxLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
