package com.quatatix.vivatb.release;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts init events by code (for example 2: init refused for an empty app id).
 */
public final class InitMonitor {

    private final Map<Integer, AtomicInteger> counts = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final InitMonitor INSTANCE = new InitMonitor();
    }

    private InitMonitor() {
    }

    public void record(int code) {
        counts.computeIfAbsent(code, key -> new AtomicInteger()).incrementAndGet();
    }
}
