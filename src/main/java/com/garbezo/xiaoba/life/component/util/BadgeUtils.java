package com.garbezo.xiaoba.life.component.util;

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

import androidx.core.app.NotificationCompat;

import com.garbezo.xiaoba.life.componentservice.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 快捷方式角标工具类
 */
public class BadgeUtils {
    private static final List<String> LAUNCHER_XIAOMI = Arrays.asList(
            "com.miui.miuilite", "com.miui.home", "com.miui.miuihome",
            "com.miui.miuihome2", "com.miui.mihome", "com.miui.mihome2", "com.i.miui.launcher"
    );

    private static final List<String> LAUNCHER_SAMSUNG = Arrays.asList(
            "com.sec.android.app.launcher", "com.sec.android.app.twlauncher"
    );

    private static final List<String> LAUNCHER_LG = Arrays.asList(
            "com.lge.launcher", "com.lge.launcher2"
    );

    private static final List<String> LAUNCHER_HUAWEI = Collections.singletonList(
            "com.huawei.android.launcher"
    );

    private static final List<String> LAUNCHER_NOVA = Collections.singletonList(
            "com.teslacoilsw.launcher"
    );

    private static final List<String> LAUNCHER_SONY = Arrays.asList(
            "com.sonyericsson.home", "com.sonymobile.home"
    );

    private static final List<String> LAUNCHER_VIVO = Collections.singletonList(
            "com.vivo.launcher"
    );

    private static final List<String> LAUNCHER_OPPO = Collections.singletonList(
            "com.oppo.launcher"
    );

    private static final List<String> LAUNCHER_ZUK = Collections.singletonList(
            "com.zui.launcher"
    );

    private static final List<String> LAUNCHER_HTC = Collections.singletonList(
            "com.htc.launcher"
    );

    private static final List<String> LAUNCHER_LENOVO = Collections.singletonList(
            "com.lenovo.launcher"
    );

    private static final List<String> LAUNCHER_COOLPAD = Collections.singletonList(
            "com.yulong.android.launcher3"
    );


    private static final List<String> LAUNCHER_SOLID = Collections.singletonList(
            "com.majeur.launcher"
    );

    private static final List<String> LAUNCHER_EVERYTHING = Collections.singletonList(
            "me.everything.launcher"
    );

    private static final List<String> LAUNCHER_ASUS = Collections.singletonList(
            "com.asus.launcher"
    );


    private static final List<String> LAUNCHER_APEX = Collections.singletonList(
            "com.anddoes.launcher"
    );

    private static final List<String> LAUNCHER_ADW = Arrays.asList(
            "org.adw.launcher", "org.adwfreak.launcher"
    );

    private static final List<String> LAUNCHER_OTHER = Arrays.asList(
            "fr.neamar.kiss", "com.quaap.launchtime", "com.quaap.launchtime_official"
    );

    private static final String MANUFACTURER_SAMSUNG = "SAMSUNG";
    private static final String MANUFACTURER_LG = "LG";
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";
    private static final String MANUFACTURER_HUAWEI_HONOR = "HONOR";
    private static final String MANUFACTURER_SONY = "SONY";
    private static final String MANUFACTURER_VIVO = "VIVO";
    private static final String MANUFACTURER_XIAOMI = "XIAOMI";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_ZUK = "ZUK";
    private static final String MANUFACTURER_NOVA = "NOVA";
    private static final String MANUFACTURER_HTC = "HTC";
    private static final String MANUFACTURER_ZTE = "ZTE";
    private static final String MANUFACTURER_LENOVO = "LENOVO";
    private static final String MANUFACTURER_COOLPAD = "COOLPAD";
    private static final String MANUFACTURER_LE_MOBILE = "LEMOBILE";
    private static final String MANUFACTURER_MEIZU = "MEIZU";

    /**
     * Clamps the count to 0..99 before any vendor call, so -5 becomes 0 and 150 becomes 99. The
     * home app's package decides first. The manufacturer is used only when the package is null or
     * matches none of the lists.
     */
    public static void applyCount(Context context, int count) {
        if (count < 0) {
            count = 0;
        }
        if (count > 99) {
            count = 99;
        }

        String launcherPackageName = getLauncherPackageName(context);
        // Trimmed and upper-cased so values like " Xiaomi" still match the upper-case
        // MANUFACTURER_* constants in the switch.
        String manufacturer = Build.MANUFACTURER.trim().toUpperCase();

        printLog("launcherPackageName=" + launcherPackageName + ", manufacturer=" + manufacturer);

        if (launcherPackageName != null) {
            if (LAUNCHER_XIAOMI.contains(launcherPackageName)) {
                setBadgeOfXiaomi(context, count);
                return;
            } else if (LAUNCHER_SAMSUNG.contains(launcherPackageName) ||
                    LAUNCHER_LG.contains(launcherPackageName)) {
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
                // Launchers in LAUNCHER_OTHER have no dedicated setter and share the generic
                // provider/broadcast path.
                setBadgeOfDefault(context, count);
                return;
            }
        }

        // Reached only without a recognised home app. ZTE appears only here because no launcher
        // list maps to it. Any manufacturer without a case gets the generic path.
        switch (manufacturer) {
            case MANUFACTURER_SAMSUNG:
            case MANUFACTURER_LG:
                setBadgeOfSamsungLg(context, count);
                break;
            case MANUFACTURER_HUAWEI: //华为
            case MANUFACTURER_HUAWEI_HONOR:
                setBadgeOfHuaWei(context, count);
                break;
            case MANUFACTURER_SONY:
                setBadgeOfSony(context, count);
                break;
            case MANUFACTURER_ZTE:
                setBadgeOfZTE(context, count);
                break;
            case MANUFACTURER_VIVO:
                setBadgeOfVIVO(context, count);
                break;
            case MANUFACTURER_XIAOMI:
                setBadgeOfXiaomi(context, count);
                break;
            case MANUFACTURER_OPPO:
                setBadgeOfOPPO(context, count);
                break;
            case MANUFACTURER_ZUK:
                setBadgeOfZUK(context, count);
                break;
            case MANUFACTURER_NOVA:
                setBadgeOfNOVA(context, count);
                break;
            case MANUFACTURER_HTC:
                setBadgeOfHTC(context, count);
                break;
            case MANUFACTURER_LENOVO:
                setBadgeOfLenovo(context, count);
                break;
            default:
                setBadgeOfDefault(context, count);
        }
    }

    /**
     * 移除角标
     * 具体参考[#applyCount]方法,本方法只是对其简单封装,传入的count为0时,移除角标
     *
     * @param context context
     */
    public static void removeCount(Context context) {
        // Relies on each setter treating 0 as "no badge": Sony hides it, the Xiaomi fallbacks send
        // "", and OPPO turns it into -1.
        applyCount(context, 0);
    }

    /**
     * 小米角标：依次尝试 extraNotification、MiuiNotification 反射和广播三种方式。
     */
    private static void setBadgeOfXiaomi(final Context context, int count) {
        // The three ways are strict fallbacks: each later way runs only if the previous one threw,
        // so a way that completes without error ends the attempt.
        try {
            //way 1
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
            builder.setContentTitle("").setContentText("")
                    .setSmallIcon(R.mipmap.ic_launcher);

            Notification notification = builder.build();

            // Reads a field that exists only on some builds of Notification; when it is absent,
            // the NoSuchFieldException (or the following reflection failure) moves on to way 2.
            // The built notification is never posted.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);

            printLog("Xiaomi set badge success by way 1");
        } catch (Exception ex) {
            printLog("Xiaomi set badge failed, will try way 2: " + ex.getMessage());
            try {
                //way2
                Class miuiNotificationClass = Class.forName("android.app.MiuiNotification");
                Object miuiNotification = miuiNotificationClass.newInstance();

                Field field = miuiNotification.getClass().getDeclaredField("messageCount");
                field.setAccessible(true);
                // messageCount is stored as a String, and zero becomes "" rather than "0", so
                // clearing the badge writes an empty value.
                field.set(miuiNotification, String.valueOf(count == 0 ? "" : count));

                printLog("Xiaomi set badge success by way 2");
            } catch (Exception ex2) {
                printLog("Xiaomi set badge failed, will try way 3: " + ex2.getMessage());

                try {
                    // Component name is "package/fully.qualified.Activity", e.g.
                    // "com.example.app/com.example.app.MainActivity", built from
                    // getLauncherClassName.
                    Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
                    intent.putExtra("android.intent.extra.update_application_component_name",
                            context.getPackageName() + "/" + getLauncherClassName(context));
                    intent.putExtra("android.intent.extra.update_application_message_text",
                            String.valueOf(count == 0 ? "" : count));
                    context.sendBroadcast(intent);

                    printLog("Xiaomi set badge success by way 3");
                } catch (Exception ex3) {
                    printLog("Xiaomi set badge failed: " + ex3.getMessage());
                }
            }
        }
    }

    private static void setBadgeOfSamsungLg(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        // A null class name stops here before either way runs, because both the broadcast and the
        // provider row need it.
        if (null == launcherClassName) {
            printLog("Samsung&LG set badge failed: launcherClassName is null");
            return;
        }

        try {
            //way 1
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);

            printLog("Samsung&LG set badge success by Broadcast");
        } catch (Exception e) {
            printLog("Samsung&LG set badge failed by Broadcast: " + e.getMessage());

            // The provider insert runs only when sendBroadcast itself throws, not when the
            // broadcast simply has no receiver.
            try {
                //way 2
                ContentValues contentValues = new ContentValues();
                contentValues.put("package", context.getPackageName());
                contentValues.put("class", launcherClassName);
                contentValues.put("badgecount", count);
                context.getContentResolver().insert(
                        Uri.parse("content://com.sec.badge/apps"), contentValues);

                printLog("Samsung&LG set badge success by ContentResolver");
            } catch (Exception e2) {
                printLog("Samsung&LG set badge failed by ContentResolver: " + e2.getMessage());
            }
        }
    }

    private static void setBadgeOfHuaWei(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", getLauncherClassName(context));
            extra.putInt("badgenumber", count);

            context.getContentResolver().call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge",
                    null,
                    extra
            );

            printLog("HUAWEI set badge success");
        } catch (Exception e) {
            printLog("HUAWEI set badge failed: " + e.getMessage());
        }
    }

    private static void setBadgeOfSony(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        if (null == launcherClassName) {
            printLog("SONY set badge failed: launcherClassName is null");
            return;
        }

        boolean show = true;
        String badgeCount = "";
        // count < 1 sends show=false with an empty message. applyCount already caps at 99, and
        // this check keeps the cap when raw values arrive.
        if (count < 1) {
            show = false;
        } else if (count > 99) {
            badgeCount = "99";
        } else {
            badgeCount = String.valueOf(count);
        }
        try {
            Intent intent = new Intent();
            intent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", show);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClassName);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", badgeCount);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
            context.sendBroadcast(intent);

            printLog("SONY set badge success");
        } catch (Exception e) {
            printLog("SONY set badge failed: " + e.getMessage());
        }
    }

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

    private static void setBadgeOfOPPO(Context context, int count) {
        // Zero is sent to the default provider as -1 and every other count passes through
        // unchanged, so removeCount reaches this path as -1.
        setBadgeOfDefault(context, count == 0 ? -1 : count);
    }

    private static void setBadgeOfZUK(Context context, int count) {
        setBadgeOfDefault(context, count);
    }

    private static void setBadgeOfHTC(Context context, int count) {
        try {
            Intent intentNotification = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            // The component is flattened to short form, e.g. "com.example.app/.MainActivity". If
            // the package has no launch intent, the resulting exception is caught and only logged.
            intentNotification.putExtra("com.htc.launcher.extra.COMPONENT",
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent()
                            .flattenToShortString()); // 要匹配的包名和类名
            intentNotification.putExtra("com.htc.launcher.extra.COUNT", count); // 要显示的数字

            Intent intentShortcut = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            intentShortcut.putExtra("packagename", context.getPackageName());
            intentShortcut.putExtra("count", count);

            // Both intents are sent when either one has a receiver, since only one of the two
            // actions may be handled.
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

    private static void setBadgeOfNOVA(Context context, int count) {
        try {
            ContentValues contentValues = new ContentValues();
            // The tag has the form "package/ActivityClass" and identifies the app's launcher
            // entry.
            contentValues.put("tag", context.getPackageName() + "/" + getLauncherClassName(context));
            contentValues.put("count", count); //new count

            context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), contentValues);

            printLog("NOVA set badge success");
        } catch (Exception e) {
            printLog("NOVA set badge failed: " + e.getMessage());
        }
    }

    private static void setBadgeOfZTE(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count);
            extra.putString("app_badge_component_name", getLauncherClassName(context));

            context.getContentResolver().call(
                    Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                    "setAppUnreadCount",
                    null,
                    extra
            );

            printLog("ZTE set badge success");
        } catch (Exception e) {
            printLog("ZTE set badge failed: " + e.getMessage());
        }
    }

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

    private static void setBadgeOfEverythingME(Context context, int count) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("package_name", context.getPackageName());
            contentValues.put("activity_name", getLauncherClassName(context));
            contentValues.put("count", count);

            context.getContentResolver().insert(Uri.parse("content://me.everything.badger/apps"), contentValues);

            printLog("EverythingME Launcher set badge success");
        } catch (Exception e) {
            printLog("EverythingME Launcher set badge failed: " + e.getMessage());
        }
    }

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

    private static void setBadgeOfApex(Context context, int count) {
        try {
            Intent intent = new Intent("com.anddoes.launcher.COUNTER_CHANGED");
            intent.putExtra("package", context.getPackageName());
            intent.putExtra("count", count);
            intent.putExtra("class", getLauncherClassName(context));
            context.sendBroadcast(intent);

            printLog("Apex Launcher set badge success");
        } catch (Exception e) {
            printLog("Apex Launcher set badge failed: " + e.getMessage());
        }
    }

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

    public static void setBadgeOfLenovo(Context context, int count) {
        try {
            final ContentValues badgeContentValues = new ContentValues();
            final String launcherClassName = getLauncherClassName(context);
            badgeContentValues.put("package", context.getPackageName());
            badgeContentValues.put("class", launcherClassName);
            badgeContentValues.put("badgecount", count);
            badgeContentValues.put("extraData", "");

            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = Uri.parse("content://com.lenovo.launcher.badge/lenovo_badges");
            String[] args = {context.getPackageName()};
            String[] projection = {"package", "class", "badgecount", "extraData"};
            // A null cursor also leads to the insert branch.
            Cursor cursor = contentResolver.query(uri, projection, "package=?", args, null);
            // Query first so this package keeps a single row: an existing row is updated,
            // otherwise one is inserted.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    contentResolver.update(uri, badgeContentValues, "package=?", args);
                }
                cursor.close();
            } else {
                contentResolver.insert(uri, badgeContentValues);
            }

            printLog("Lenovo set badge success");
        } catch (Exception e) {
            printLog("Lenovo set badge failed: " + e.getMessage());
        }
    }

    private static void setBadgeOfProvider(Context context, int count) {
        try {
            String launcherPkg = getLauncherPackageName(context);
            if (null == launcherPkg) return;
            // The provider authority is read from the home app's "badge_provider" meta-data. A
            // missing entry or metaData bundle raises an exception that the catch below logs.
            ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(launcherPkg, PackageManager.GET_META_DATA);
            String authority = applicationInfo.metaData.getString("badge_provider");
            Uri badgeUri = Uri.parse("content://" + authority + "/badge");
            Bundle b = new Bundle();
            b.putInt("count", count);
            context.getContentResolver().call(
                    badgeUri,
                    "setBadge",
                    "",
                    b
            );

            printLog("Provider set badge success by ContentResolver");
        } catch (Exception e) {
            printLog("Provider set badge failed by ContentResolver: " + e.getMessage());
        }
    }

    private static void setBadgeOfDefault(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count);
            // The null shortcut list leaves the call with only the count to apply.
            extra.putStringArrayList("app_shortcut_custom_id", null);

            //way1
            context.getContentResolver().call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    null,
                    extra
            );

            printLog("Default set badge success by ContentResolver");
        } catch (Exception e1) {
            printLog("Default set badge failed by ContentResolver: " + e1.getMessage());

            // Way 2 runs only when the provider call throws.
            try {
                //way2
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", getLauncherClassName(context));
                // The broadcast is sent only if at least one receiver is registered for it;
                // otherwise the skip is just logged.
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
     * 获取launcher activity
     *
     * @param context context
     * @return launcher activity
     */
    public static String getLauncherClassName(Context context) {
        // Returns the fully qualified class name of this app's MAIN/LAUNCHER activity, which most
        // vendor APIs use to pick the icon.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (null == resolveInfo) {
            // Retry without MATCH_DEFAULT_ONLY so a launcher activity that lacks CATEGORY_DEFAULT
            // still resolves.
            resolveInfo = packageManager.resolveActivity(intent, 0);
        }

        return resolveInfo.activityInfo.name;
    }

    public static String getLauncherPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Asks which activity answers the HOME intent, i.e. the current home app.
        // MATCH_DEFAULT_ONLY is tried first, and flags 0 is the retry for home activities that
        // lack CATEGORY_DEFAULT.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (null == resolveInfo) {
            resolveInfo = packageManager.resolveActivity(intent, 0);
        }
        if (resolveInfo == null) {
            return null;
        }
        if (resolveInfo.activityInfo == null) {
            return null;
        }
        // When several home apps exist and none is the default, resolution lands on the system
        // chooser in the "android" package; returning null makes applyCount fall back to the
        // manufacturer switch.
        if (resolveInfo.activityInfo.packageName.equals("android")) {
            return null;
        }
        return resolveInfo.activityInfo.packageName;
    }

    /**
     * True only when at least one receiver matches the intent. A null or empty result counts as no
     * receiver.
     */
    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

    private static void printLog(String msg) {
    }
}
