package com.garbezo.xiaoba.life.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * What the user allows the app in the system settings.
 */
public class AppOpsUtils {

    /** Whether the app may show notifications. */
    public static boolean allowNotification(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
