/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the IM SDK. The stand-in has no IM service: init only records the app key, and
 * the kits it hands out fail to log in (see {@link YWIMKit}).
 */
public final class YWAPI {

    private static final Map<String, YWIMKit> KITS = new HashMap<>();
    private static String appKey;
    private static boolean sdkLogOutput;

    private YWAPI() {
    }

    public static void init(Application application, String key) {
        appKey = key;
    }

    /** Init for the test environment, with an extra key prefix. */
    public static void aliInit(Application application, String key, String prefix) {
        appKey = key;
    }

    public static void enableSDKLogOutput(boolean enable) {
        sdkLogOutput = enable;
    }

    /** One kit per user and app key, made on first request. */
    public static synchronized YWIMKit getIMKitInstance(String userId, String key) {
        String id = userId + "|" + key;
        YWIMKit kit = KITS.get(id);
        if (kit == null) {
            kit = new YWIMKit(userId, key);
            KITS.put(id, kit);
        }
        return kit;
    }
}
