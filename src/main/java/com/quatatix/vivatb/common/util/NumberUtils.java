package com.quatatix.vivatb.common.util;

/**
 * Number conversions that never throw.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Numbers are truncated to int, text is parsed (decimal text such as "2.0" too); anything
     * else, including null, gives 0.
     */
    public static int parseInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            String text = value.toString().trim();
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(text);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return 0;
    }
}
