/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

/** The SDK set-up: remembers the context and the user id. */
public class StreamingEnv {

    private static Context appContext;
    private static String userId;

    private StreamingEnv() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void init(Context context, String uid) {
        init(context);
        userId = uid;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static String getUserId() {
        return userId;
    }
}
