package com.garbezo.xiaoba.life.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.FileUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes crashes to a log file and opens a screen that reports them.
 */
public class CrashHelper {

    /** The crash log: the last crash's device information and stack trace. */
    public static final String FILE_NAME = Constants.CACHE_PATH + "crash_log.txt";

    public static String getCrashLogPath() {
        return FILE_NAME;
    }

    /**
     * From now on an uncaught exception is written to the log, crashActivity is opened in a new
     * task to report it, and the process ends.
     */
    public static void install(final Application application, final Class<? extends Activity> crashActivity) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                saveCrashLogToFile(throwable);
                Intent intent = new Intent(application, crashActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        });
    }

    /** Replaces the crash log with the device information and the throwable's stack trace. */
    public static void saveCrashLogToFile(Throwable throwable) {
        FileUtils.writeText(FILE_NAME, getDeviceInfo(true) + "\r\n" + toStackTraceString(throwable));
    }

    /**
     * App version, Android version and device, one per line.
     *
     * @param withTime whether the first line gives the current time
     */
    public static String getDeviceInfo(boolean withTime) {
        StringBuilder sb = new StringBuilder();
        if (withTime) {
            sb.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date())).append("\r\n");
        }
        sb.append("app version: ").append(AppUtils.getInstance().getVersionName())
                .append(" (").append(AppUtils.getInstance().getVersionCode()).append(")\r\n");
        sb.append("android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\r\n");
        sb.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL);
        return sb.toString();
    }

    /** The full stack trace, causes included; "" for null. */
    public static String toStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }
}
