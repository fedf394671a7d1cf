package com.velmetra.openads.constant;

/**
 * Keys of the ads SDK wrapper.
 */
public final class HJConstants {
    /** Request option carrying the ad's business transaction id. */
    public static final String BUSTRANSID_KEY = "bus_trans_id";

    private HJConstants() {
    }
}
