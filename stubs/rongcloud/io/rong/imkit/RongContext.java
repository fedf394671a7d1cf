/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imkit;

import android.content.Context;

/** The kit's shared context; it exists once RongIM.init has run. */
public class RongContext {

    private static RongContext instance;

    private final Context context;

    private RongContext(Context context) {
        this.context = context;
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    /** Null until RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }
}
