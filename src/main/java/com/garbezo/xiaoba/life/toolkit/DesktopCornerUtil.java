package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.content.Intent;

/**
 * The number badge on the launcher icon. init names the app and its launcher activity, which the
 * badge broadcasts must carry, and clears the badge.
 */
public class DesktopCornerUtil {

    private static String packageName;
    private static String launcherClassName;
    private static Context appContext;

    public static void init(String pkg, String launcherClass, Context context) {
        packageName = pkg;
        launcherClassName = launcherClass;
        appContext = context.getApplicationContext();
        setBadgeNumber(0);
    }

    /**
     * Sends the badge count to launchers that listen for the common badge broadcast.
     */
    public static void setBadgeNumber(int number) {
        if (appContext == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(number, 0));
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", launcherClassName);
        try {
            appContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
