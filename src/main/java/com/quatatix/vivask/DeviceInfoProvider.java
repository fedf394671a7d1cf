package com.quatatix.vivask;

import android.content.Context;
import android.location.Location;

import com.quatatix.vivasg.WindCustomController;

/**
 * Device facts for the ad SDK: the app context and, as far as the app's controller allows, the
 * location.
 */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private static volatile Context context;
    private static volatile WindCustomController controller;

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx, WindCustomController customController) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        controller = customController;
    }

    public static Context getContext() {
        return context;
    }

    /** The location the app's controller supplies; null when none is allowed or given. */
    public Location getLocation() {
        WindCustomController c = controller;
        if (c == null || !c.isCanUseLocation()) {
            return null;
        }
        return c.getLocation();
    }
}
