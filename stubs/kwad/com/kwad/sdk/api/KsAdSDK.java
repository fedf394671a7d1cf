/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK entry point: init with an app id, start, then load through the load manager. */
public class KsAdSDK {
    private static final int NO_AD = 40003;

    private static volatile SdkConfig config;

    private static final KsLoadManager LOAD_MANAGER = (scene, listener) ->
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onRequestResult(0);
                listener.onError(NO_AD, "no ad");
            });

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** Reports the start to the init's callback: it succeeds once an app id has been given. */
    public static void start() {
        SdkConfig c = config;
        if (c == null || c.startCallback == null) {
            return;
        }
        if (c.appId == null || c.appId.isEmpty()) {
            c.startCallback.onFail(-1, "KsAdSDK has no app id");
        } else {
            c.startCallback.onSuccess();
        }
    }

    /** App id of the last init, or null. */
    public static String getAppId() {
        SdkConfig c = config;
        return c != null ? c.appId : null;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
