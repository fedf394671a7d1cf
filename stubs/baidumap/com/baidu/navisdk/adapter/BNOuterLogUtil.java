/* Stand-in for the Baidu Navigation SDK (com.baidu.navisdk.adapter), which no registry serves: only the members this app calls. */
package com.baidu.navisdk.adapter;

/** Switch for the navigation engine's own log (the stand-in writes none). */
public final class BNOuterLogUtil {

    private static boolean logSwitcher;

    private BNOuterLogUtil() {
    }

    public static void setLogSwitcher(boolean on) {
        logSwitcher = on;
    }
}
