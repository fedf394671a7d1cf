package com.velmetra.libs.support;

import android.util.Log;

/**
 * Debug logging with the process id.
 */
public final class PidLog {

    private PidLog() {
    }

    /** Logs builder + process id + text under tag. */
    public static void debug(StringBuilder builder, String text, String tag) {
        Log.d(tag, PidTexts.withPid(builder, text).toString());
    }
}
