package com.quatatix.wire.internal;

/**
 * Helpers of generated message code.
 */
public final class Internal {

    private Internal() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
