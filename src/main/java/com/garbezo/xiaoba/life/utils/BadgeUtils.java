package com.garbezo.xiaoba.life.utils;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.garbezo.xiaoba.life.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Application icon Badge utility class.
 */
public class BadgeUtils {
    /**
     * {@link Build#MANUFACTURER}
     */
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";
    private static final String MANUFACTURER_XIAOMI = "XIAOMI";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_LG = "LG";
    private static final String MANUFACTURER_SAMSUNG = "SAMSUNG";
    private static final String MANUFACTURER_HTC = "HTC";
    private static final String MANUFACTURER_SONY = "SONY";
    private static final String MANUFACTURER_LENOVO = "LENOVO";
    private static final String MANUFACTURER_ZUK = "ZUK";
    private static final String MANUFACTURER_VIVO = "VIVO";
    private static final String MANUFACTURER_NOVA = "NOVA";
    private static final String MANUFACTURER_ZTE = "ZTE";
    private static final String MANUFACTURER_COOLPAD = "COOLPAD";
    private static final String MANUFACTURER_LE_MOBILE = "LEMOBILE";
    private static final String MANUFACTURER_HUAWEI_HONOR = "HONOR";
    private static final String MANUFACTURER_MEIZU = "MEIZU";

    // 小米 (MIUI)
    private static final List<String> LAUNCHER_XIAOMI = Arrays.asList("com.miui.miuilite", "com.miui.home", "com.miui.miuihome",
            "com.miui.miuihome2", "com.miui.mihome", "com.miui.mihome2", "com.i.miui.launcher");
    // 三星 (Samsung)
    private static final List<String> LAUNCHER_SAMSUNG = Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher");
    // LG
    private static final List<String> LAUNCHER_LG = Arrays.asList("com.lge.launcher", "com.lge.launcher2");
    // 华为 (Huawei)
    private static final List<String> LAUNCHER_HUAWEI = Collections.singletonList("com.huawei.android.launcher");
    // nova
    private static final List<String> LAUNCHER_NOVA = Collections.singletonList("com.teslacoilsw.launcher");
    // SONY
    private static final List<String> LAUNCHER_SONY = Arrays.asList("com.sonyericsson.home", "com.sonymobile.home");
    // vivo
    private static final List<String> LAUNCHER_VIVO = Collections.singletonList("com.vivo.launcher");
    // OPPO
    private static final List<String> LAUNCHER_OPPO = Collections.singletonList("com.oppo.launcher");
    // ZUK
    private static final List<String> LAUNCHER_ZUK = Collections.singletonList("com.zui.launcher");
    // HTC
    private static final List<String> LAUNCHER_HTC = Collections.singletonList("com.htc.launcher");
    // LENOVO
    private static final List<String> LAUNCHER_LENOVO = Collections.singletonList("com.lenovo.launcher");
    // COOLPAD 酷派
    private static final List<String> LAUNCHER_COOLPAD = Collections.singletonList("com.yulong.android.launcher3");
    // Solid
    private static final List<String> LAUNCHER_SOLID = Collections.singletonList("com.majeur.launcher");
    // EverythingME
    private static final List<String> LAUNCHER_EVERYTHING = Collections.singletonList("me.everything.launcher");
    // ASUS
    private static final List<String> LAUNCHER_ASUS = Collections.singletonList("com.asus.launcher");
    // ADW
    private static final List<String> LAUNCHER_ADW = Arrays.asList("org.adw.launcher", "org.adwfreak.launcher");
    // Apex
    private static final List<String> LAUNCHER_APEX = Collections.singletonList("com.anddoes.launcher");

    private static final List<String> LAUNCHER_OTHER = Arrays.asList("fr.neamar.kiss", "com.quaap.launchtime", "com.quaap.launchtime_official");

    /**
     * 设置应用图标右上角未读消息数量
     *
     * @param count 数量值，如果传0则相当于removeCount
     */
    public static void applyCount(Context context, int count) {
        if (count < 0) {
            count = 0;
        }
        if (count > 99) {
            count = 99;
        }
        String launcherPackageName = getLauncherPackageName(context);
        String manufacturer = Build.MANUFACTURER.trim().toUpperCase();
        printLog("launcherPackageName=" + launcherPackageName + ", manufacturer=" + manufacturer);
        if (launcherPackageName != null) {
            if (LAUNCHER_XIAOMI.contains(launcherPackageName)) {
                setBadgeOfXiaomi(context, count);
                return;
            } else if (LAUNCHER_SAMSUNG.contains(launcherPackageName) || LAUNCHER_LG.contains(launcherPackageName)) {
                setBadgeOfSamsungLg(context, count);
                return;
            } else if (LAUNCHER_HUAWEI.contains(launcherPackageName)) {
                setBadgeOfHuaWei(context, count);
                return;
            } else if (LAUNCHER_NOVA.contains(launcherPackageName)) {
                setBadgeOfNOVA(context, count);
                return;
            } else if (LAUNCHER_SONY.contains(launcherPackageName)) {
                setBadgeOfSony(context, count);
                return;
            } else if (LAUNCHER_VIVO.contains(launcherPackageName)) {
                setBadgeOfVIVO(context, count);
                return;
            } else if (LAUNCHER_OPPO.contains(launcherPackageName)) {
                setBadgeOfOPPO(context, count);
                return;
            } else if (LAUNCHER_ZUK.contains(launcherPackageName)) {
                setBadgeOfZUK(context, count);
                return;
            } else if (LAUNCHER_HTC.contains(launcherPackageName)) {
                setBadgeOfHTC(context, count);
                return;
            } else if (LAUNCHER_LENOVO.contains(launcherPackageName)) {
                setBadgeOfLenovo(context, count);
                return;
            } else if (LAUNCHER_SOLID.contains(launcherPackageName)) {
                setBadgeOfMajeurSolid(context, count);
                return;
            } else if (LAUNCHER_EVERYTHING.contains(launcherPackageName)) {
                setBadgeOfEverythingME(context, count);
                return;
            } else if (LAUNCHER_ADW.contains(launcherPackageName)) {
                setBadgeOfAdw(context, count);
                return;
            } else if (LAUNCHER_APEX.contains(launcherPackageName)) {
                setBadgeOfApex(context, count);
                return;
            } else if (LAUNCHER_ASUS.contains(launcherPackageName)) {
                setBadgeOfAsus(context, count);
                return;
            } else if (LAUNCHER_OTHER.contains(launcherPackageName)) {
                setBadgeOfDefault(context, count);
                return;
            }
        }
        switch (manufacturer) {
            case MANUFACTURER_XIAOMI:
                setBadgeOfXiaomi(context, count);
                break;
            case MANUFACTURER_SAMSUNG:
            case MANUFACTURER_LG:
                setBadgeOfSamsungLg(context, count);
                break;
            case MANUFACTURER_HUAWEI:
            case MANUFACTURER_HUAWEI_HONOR:
                setBadgeOfHuaWei(context, count);
                break;
            case MANUFACTURER_NOVA:
                setBadgeOfNOVA(context, count);
                break;
            case MANUFACTURER_SONY:
                setBadgeOfSony(context, count);
                break;
            case MANUFACTURER_VIVO:
                setBadgeOfVIVO(context, count);
                break;
            case MANUFACTURER_OPPO:
                setBadgeOfOPPO(context, count);
                break;
            case MANUFACTURER_ZUK:
                setBadgeOfZUK(context, count);
                break;
            case MANUFACTURER_HTC:
                setBadgeOfHTC(context, count);
                break;
            case MANUFACTURER_ZTE:
                setBadgeOfZTE(context, count);
                break;
            case MANUFACTURER_LENOVO:
                setBadgeOfLenovo(context, count);
                break;
            default:
                setBadgeOfDefault(context, count);
                break;
        }
    }

    /**
     * 清除桌面应用图标右上角的未读数量
     *
     * @param context 上下文
     */
    public static void removeCount(Context context) {
        applyCount(context, 0);
    }

    /**
     * 小米设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfXiaomi(Context context, int count) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            builder.setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.mipmap.ic_launcher);
            Notification notification = builder.build();
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification =  field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
            printLog("Xiaomi set badge success by way 1");
        } catch (Exception e1) {
            printLog("Xiaomi set badge failed, will try way 2: " + e1.getMessage());
            try {
                Class objMIUINotification = Class.forName("android.app.MiuiNotification");
                Object obj = objMIUINotification.newInstance();
                Field field = obj.getClass().getDeclaredField("messageCount");
                field.setAccessible(true);
                field.set(obj, count == 0 ? "" : String.valueOf(count));
                printLog("Xiaomi set badge success by way 2");
            } catch (Exception e2) {
                printLog("Xiaomi set badge failed, will try way 3: " + e2.getMessage());
                try {
                    Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
                    intent.putExtra("android.intent.extra.update_application_component_name",
                            context.getPackageName() + "/" + getLauncherClassName(context));
                    intent.putExtra("android.intent.extra.update_application_message_text",
                            count == 0 ? "" : String.valueOf(count));
                    context.sendBroadcast(intent);
                    printLog("Xiaomi set badge success by way 3");
                } catch (Exception e3) {
                    printLog("Xiaomi set badge failed: " + e3.getMessage());
                }
            }
        }
    }

    /**
     * 三星/LG手机设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfSamsungLg(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);

        if (launcherClassName == null) {
            printLog("Samsung&LG set badge failed: launcherClassName is null");
            return;
        }

        try {
            // 方式1：
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
            printLog("Samsung&LG set badge success by Broadcast");
        } catch (Exception e1) {
            printLog("Samsung&LG set badge failed by Broadcast: " + e1.getMessage());
            try {
                ContentValues cv = new ContentValues();
                cv.put("package", context.getPackageName());
                cv.put("class", launcherClassName);
                cv.put("badgecount", count);
                context.getContentResolver().insert(Uri.parse("content://com.sec.badge/apps"), cv);
                printLog("Samsung&LG set badge success by ContentResolver");
            } catch (Exception e2) {
                printLog("Samsung&LG set badge failed by ContentResolver: " + e2.getMessage());
            }
        }
    }

    /**
     * 华为设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfHuaWei(Context context, int count) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", getLauncherClassName(context));
            bundle.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            printLog("HUAWEI set badge success");
        } catch (Exception e) {
            printLog("HUAWEI set badge failed: " + e.getMessage());
        }
    }

    /**
     * 索尼设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfSony(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            printLog("SONY set badge failed: launcherClassName is null");
            return;
        }
        boolean isShow = true;
        String countString = "";
        if (count < 1) {
            isShow = false;
        } else if (count > 99) {
            countString = "99";
        } else {
            countString = String.valueOf(count);
        }
        Intent intent = new Intent();
        try {
            intent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", isShow);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClassName);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", countString);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
            context.sendBroadcast(intent);
            printLog("SONY set badge success");
        } catch (Exception e) {
            printLog("SONY set badge failed: " + e.getMessage());
        }
    }

    /**
     * VIVO设设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfVIVO(Context context, int count) {
        try {
            Intent badgeIntent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            badgeIntent.putExtra("packageName", context.getPackageName());
            badgeIntent.putExtra("className", getLauncherClassName(context));
            badgeIntent.putExtra("notificationNum", count);
            context.sendBroadcast(badgeIntent);
            printLog("VIVO set badge success");
        } catch (Exception e) {
            printLog("VIVO set badge failed: " + e.getMessage());
        }
    }

    /**
     * OPPO设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfOPPO(Context context, int count) {
        setBadgeOfDefault(context, count == 0 ? -1 : count);
    }

    /**
     * ZUK设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfZUK(Context context, int count) {
        setBadgeOfDefault(context, count);
    }

    /**
     * HTC设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfHTC(Context context, int count) {
        try {
            Intent intentNotification = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            intentNotification.putExtra("com.htc.launcher.extra.COMPONENT",
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent()
                            .flattenToShortString());
            intentNotification.putExtra("com.htc.launcher.extra.COUNT", count);
            Intent intentShortcut = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            intentShortcut.putExtra("packagename", context.getPackageName());
            intentShortcut.putExtra("count", count);
            if (canResolveBroadcast(context, intentNotification) || canResolveBroadcast(context, intentShortcut)) {
                context.sendBroadcast(intentNotification);
                context.sendBroadcast(intentShortcut);
                printLog("HTC set badge success");
            } else {
                printLog("HTC unable to resolve intent: " + intentShortcut.toString());
            }
        } catch (Exception e) {
            printLog("HTC set badge failed: " + e.getMessage());
        }
    }

    /**
     * nova设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfNOVA(Context context, int count) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("tag", context.getPackageName() + "/" + getLauncherClassName(context));
            contentValues.put("count", count);
            context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), contentValues);
            printLog("NOVA set badge success");
        } catch (Exception e) {
            printLog("NOVA set badge failed: " + e.getMessage());
        }
    }

    /**
     * 中兴设备设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfZTE(Context context, int count) {
        try {
            Bundle bunlde = new Bundle();
            bunlde.putInt("app_badge_count", count);
            bunlde.putString("app_badge_component_name", getLauncherClassName(context));
            context.getContentResolver().call(Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"), "setAppUnreadCount", null, bunlde);
            printLog("ZTE set badge success");
        } catch (Exception e) {
            printLog("ZTE set badge failed: " + e.getMessage());
        }
    }

    /**
     * 纯粹Launcher设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfMajeurSolid(Context context, int count) {
        try {
            Intent intent = new Intent("com.majeur.launcher.intent.action.UPDATE_BADGE");
            intent.putExtra("com.majeur.launcher.intent.extra.BADGE_PACKAGE", context.getPackageName());
            intent.putExtra("com.majeur.launcher.intent.extra.BADGE_COUNT", count);
            intent.putExtra("com.majeur.launcher.intent.extra.BADGE_CLASS", getLauncherClassName(context));
            context.sendBroadcast(intent);
            printLog("Solid Launcher set badge success");
        } catch (Exception e) {
            printLog("Solid Launcher set badge failed: " + e.getMessage());
        }
    }

    /**
     * EverythingME设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfEverythingME(Context context, int count) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("package_name", context.getPackageName());
            cv.put("activity_name", getLauncherClassName(context));
            cv.put("count", count);
            context.getContentResolver().insert(Uri.parse("content://me.everything.badger/apps"), cv);
            printLog("EverythingME Launcher set badge success");
        } catch (Exception e) {
            printLog("EverythingME Launcher set badge failed: " + e.getMessage());
        }
    }

    /**
     * 华硕手机设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfAsus(Context context, int count) {
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", getLauncherClassName(context));
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_vip_count", 0);
            context.sendBroadcast(intent);
            printLog("Asus Launcher set badge success");
        } catch (Exception e) {
            printLog("Asus Launcher set badge failed: " + e.getMessage());
        }
    }

    /**
     * Apex Launcher 设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfApex(Context context, int count) {
        try {
            Intent badgeIntent = new Intent("com.anddoes.launcher.COUNTER_CHANGED");
            badgeIntent.putExtra("package", context.getPackageName());
            badgeIntent.putExtra("count", count);
            badgeIntent.putExtra("class", getLauncherClassName(context));
            context.sendBroadcast(badgeIntent);
            printLog("Apex Launcher set badge success");
        } catch (Exception e) {
            printLog("Apex Launcher set badge failed: " + e.getMessage());
        }
    }

    /**
     * Adw Launcher设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfAdw(Context context, int count) {
        try {
            Intent intent = new Intent("org.adw.launcher.counter.SEND");
            intent.putExtra("PNAME", context.getPackageName());
            intent.putExtra("CNAME", getLauncherClassName(context));
            intent.putExtra("COUNT", count);
            context.sendBroadcast(intent);
            printLog("Adw Launcher set badge success");
        } catch (Exception e) {
            printLog("Adw Launcher set badge failed: " + e.getMessage());
        }
    }

    /**
     * 联想手机设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    public static void setBadgeOfLenovo(Context context, int count) {
        try {
            ContentValues cv = new ContentValues();
            String className = getLauncherClassName(context);
            cv.put("package", context.getPackageName());
            cv.put("class", className);
            cv.put("badgecount", count);
            cv.put("extraData", "");
            ContentResolver cr = context.getContentResolver();
            Uri uri = Uri.parse("content://com.lenovo.launcher.badge/lenovo_badges");
            String[] selectionArgs = {context.getPackageName()};
            Cursor c = cr.query(uri,
                    new String[]{"package", "class", "badgecount", "extraData"}, "package=?",
                    selectionArgs, null);
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    cr.update(uri, cv, "package=?", selectionArgs);
                }
                c.close();
            } else {
                cr.insert(uri, cv);
            }
            printLog("Lenovo set badge success");
        } catch (Exception e) {
            printLog("Lenovo set badge failed: " + e.getMessage());
        }
    }

    /**
     * ContentProvider方式设置角标数量
     *
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfProvider(Context context, int count) {
        try {
            String packageName = getLauncherPackageName(context);
            ApplicationInfo info = context.getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            String providerAuthority = info.metaData.getString("badge_provider");

            Uri uri = Uri.parse("content://" + providerAuthority + "/badge");

            Bundle data = new Bundle();
            data.putInt("count",count);

            context.getContentResolver().call(uri,"setBadge","",data);
            printLog("Provider set badge success by ContentResolver");
        } catch (Exception e2) {
            printLog("Provider set badge failed by ContentResolver: " + e2.getMessage());
        }
    }

    /**
     * 设置桌面角标的默认方式：
     * （1）先使用ContentResolver方式
     * （2）使用ContentResolver方式失败后，再使用BroadCast方式
     * @param context 上下文
     * @param count   数量
     */
    private static void setBadgeOfDefault(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count);
            extra.putStringArrayList("app_shortcut_custom_id", null);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),"setAppBadgeCount", null, extra);
            printLog("Default set badge success by ContentResolver");
        } catch (Exception e1) {
            printLog("Default set badge failed by ContentResolver: " + e1.getMessage());
            try {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", getLauncherClassName(context));
                if (canResolveBroadcast(context, intent)) {
                    context.sendBroadcast(intent);
                    printLog("Default set badge success by Broadcast");
                } else {
                    printLog("Default unable to resolve intent: " + intent.toString());
                }
            } catch (Exception e2) {
                printLog("Default set badge failed by Broadcast: " + e2.getMessage());
            }
        }
    }

    /**
     * 获取当前应用的入口类名，格式如：com.saturn.myapplication.MainActivity，不同的应用实现方式可能不一样
     * @param context 上下文
     * @return String
     */
    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
        resolveIntent.setPackage(context.getPackageName());
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo resolveInfo = pm.resolveActivity(resolveIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(resolveInfo == null){
            resolveInfo = pm.resolveActivity(resolveIntent, 0);
        }
        return resolveInfo.activityInfo.name;
    }

    @Nullable
    public static String getLauncherPackageName(Context context) {
        String packageName = null;
        PackageManager pm = context.getPackageManager();
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
        resolveIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = pm.resolveActivity(resolveIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(resolveInfo == null) {
            resolveInfo = pm.resolveActivity(resolveIntent, 0);
        }
        if (resolveInfo.activityInfo != null && !resolveInfo.activityInfo.packageName.equals("android")) {
            packageName = resolveInfo.activityInfo.packageName;
        }
        return packageName;
    }

    /**
     * 检测广播是否存在
     *
     * @param context 上下文
     * @param intent  Intent
     * @return boolean
     */
    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }


    // Logging is disabled.
    private static void printLog(String log) {
    }

}
