/* Stand-in for the Aliyun TigerTally risk-control SDK (com.aliyun.TigerTally), which no registry serves: only the members this app calls. */
package com.aliyun.TigerTally;

import android.content.Context;

/**
 * Device risk-control SDK. The stand-in collects nothing and has no engine to start: init keeps
 * the account and app key and returns {@link #RESULT_NOT_AVAILABLE}.
 */
public final class TigerTallyAPI {

    /** Returned by init: there is no risk engine behind the stand-in. */
    public static final int RESULT_NOT_AVAILABLE = -1;

    private static String account;
    private static String appKey;

    private TigerTallyAPI() {
    }

    public static void setAccount(String name) {
        account = name;
    }

    public static int init(Context context, String key, CollectType type) {
        appKey = key;
        return RESULT_NOT_AVAILABLE;
    }

    /** Which device data the SDK collects. */
    public enum CollectType {
        DEFAULT
    }
}
