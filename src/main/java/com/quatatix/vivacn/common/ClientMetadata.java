package com.quatatix.vivacn.common;

/**
 * Process-wide facts about the app's user that the ad SDKs read.
 */
public final class ClientMetadata {

    private static volatile boolean minorUser;
    private static volatile String userId;

    private ClientMetadata() {
    }

    public static boolean isMinorUser() {
        return minorUser;
    }

    public static void setMinorUser(boolean isMinor) {
        minorUser = isMinor;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
