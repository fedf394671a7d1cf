/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi;

import android.content.Context;

/**
 * Map SDK start-up. The stand-in has no map engine or key check, so initialising only records
 * the coordinate type; neither error broadcast is ever sent.
 */
public class SDKInitializer {

    public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "permission check error";
    public static final String SDK_BROADTCAST_ACTION_STRING_NETWORK_ERROR = "network error";

    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        // Nothing to start: the stand-in draws no tiles and checks no key.
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
