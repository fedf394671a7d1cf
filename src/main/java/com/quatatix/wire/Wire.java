package com.quatatix.wire;

/**
 * Field helpers for message values.
 */
public final class Wire {

    private Wire() {
    }

    /** The value, or defaultValue when the field is not set. */
    public static <T> T get(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
