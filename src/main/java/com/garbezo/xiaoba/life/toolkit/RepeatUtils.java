package com.garbezo.xiaoba.life.toolkit;

/**
 * Detects an action repeated within two seconds (e.g. a second back press to exit).
 */
public class RepeatUtils {

    private static final long INTERVAL = 2000;
    private static long lastActionTime;

    /**
     * True when the previous call was less than two seconds ago.
     */
    public static synchronized boolean isFastDoubleAction() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastActionTime < INTERVAL;
        lastActionTime = now;
        return fast;
    }
}
