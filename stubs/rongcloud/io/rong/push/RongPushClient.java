/* Stand-in for the RongCloud push SDK (io.rong.push), which no registry serves: only the members this app calls. */
package io.rong.push;

import android.content.Context;

/**
 * Registers the vendor push channels RongCloud uses for offline messages. The stand-in IM client
 * has no server to pass push tokens to, so registering only records the vendor app ids.
 */
public final class RongPushClient {

    private static boolean hwPush;
    private static String miAppId;
    private static String mzAppId;

    private RongPushClient() {
    }

    public static void registerHWPush(Context context) {
        hwPush = true;
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
        miAppId = appId;
    }

    public static void registerMZPush(Context context, String appId, String appKey) {
        mzAppId = appId;
    }
}
