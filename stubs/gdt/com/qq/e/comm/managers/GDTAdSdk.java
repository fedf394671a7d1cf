/* Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.qq.e.comm.managers;

import android.content.Context;

/** SDK entry point: init with the app id, then start. */
public class GDTAdSdk {

    private static volatile String appId;

    /** Result of start(). */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Succeeds once an app id has been given. */
    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("GDTAdSdk has no app id"));
        } else {
            listener.onStartSuccess();
        }
    }
}
