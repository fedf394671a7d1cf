/*
 * Millisecond constants: 2 s and 8 s timeouts and a 1 s retry interval.
 */
package com.ads.admob_lib.position;

public interface NetworkTimeouts {
    long SHORT_TIMEOUT = 2_000L;

    long LONG_TIMEOUT = 8_000L;

    long RETRY_INTERVAL = 1_000L;
}
