package com.velmetra.libs.support;

import android.os.Process;

/**
 * Log texts tagged with the process id.
 */
public final class PidTexts {

    private PidTexts() {
    }

    /** Appends the process id, then the text. */
    public static StringBuilder withPid(StringBuilder builder, String text) {
        return builder.append(Process.myPid()).append(text);
    }
}
