package com.garbezo.xiaoba.life.toolkit;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash text helpers.
 */
public class CrashHandler {

    /**
     * The full stack trace of a throwable, causes included; "" for null.
     */
    public static String toStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
