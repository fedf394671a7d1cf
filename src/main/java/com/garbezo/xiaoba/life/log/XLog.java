package com.garbezo.xiaoba.life.log;

import android.util.Log;

/**
 * Logs under one tag through {@link XPrinter}; debug messages only when debug is on.
 */
public class XLog {

    private static boolean debug;
    private static String tag = "XLog";

    public static void init(boolean isDebug, String logTag) {
        debug = isDebug;
        tag = logTag;
    }

    public static void debug(String msg) {
        if (debug) {
            XPrinter.println(Log.DEBUG, tag, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        XPrinter.println(Log.WARN, tag, String.valueOf(msg));
    }

    public static void warn(Throwable tr) {
        XPrinter.println(Log.WARN, tag, Log.getStackTraceString(tr));
    }

    public static void error(Throwable tr) {
        XPrinter.println(Log.ERROR, tag, Log.getStackTraceString(tr));
    }
}
