/*
 * Reports whether the app may post notifications by calling hidden system APIs through reflection.
 * isNotifyEnabled picks the route by API level. From Android O it asks the notification service
 * object for areNotificationsEnabledForPackage; below O it asks AppOpsManager.checkOpNoThrow about
 * the post-notification operation. The two routes fail in opposite directions: a reflection
 * failure reports enabled on O and above but disabled below it.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationManagerCompat {
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String channelId = "message";
    private static final String channelName = "消息提示";
    private static final int importance = NotificationManager.IMPORTANCE_HIGH;

    public static boolean isNotifyEnabled(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(mContext);
        } else {
            return isEnabledV19(mContext);
        }
    }

    /**
     * Reads the int value of the OP_POST_NOTIFICATION constant, then calls checkOpNoThrow(op, uid,
     * package) and treats only MODE_ALLOWED as enabled. Any exception along the way, such as a
     * missing method, field or service, is printed and the method returns false.
     */
    private static boolean isEnabledV19(Context context) {
        AppOpsManager mAppOps = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
            }
            // hidden AppOpsManager API, looked up by reflection
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getService returns the service object held inside NotificationManager; the package name and
     * uid identify this app to it.
     */
    private static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method m = mNotificationManager.getClass().getDeclaredMethod("getService");
            m.setAccessible(true);
            Object s = m.invoke(mNotificationManager);
            m = s.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            m.setAccessible(true);
            return (boolean) m.invoke(s, pkg, uid);
        } catch (Exception e) {
            // Any reflection failure is reported as enabled.
            return true;
        }
    }

}
