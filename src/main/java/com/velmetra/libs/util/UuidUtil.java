package com.velmetra.libs.util;

import java.util.UUID;

/**
 * Random ids for ad transactions.
 */
public final class UuidUtil {

    private UuidUtil() {
    }

    /** A random UUID as 32 hex digits, without dashes. */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
