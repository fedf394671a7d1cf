/*
 * Static logging front end: each d, i, w and e overload picks a priority and a tag, using
 * BaseApplication.LOG_TAG when none is given, and sends the message through print. print drops it
 * while logging is off and otherwise hands it to XPrinter. Throwables become text either as a full
 * stack trace or, in e(msg, tr), only as the throwable's toString after a newline.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.util.Log;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.log.XPrinter;

/**
 * The app's log: messages go to logcat under the app's tag (long ones in chunks), and are off in
 * publish builds.
 */
public class MyLogUtils {

    /**
     * Starts true, so messages logged before init are printed; init turns it off in PUBLISH
     * builds.
     */
    private static boolean enabled = true;

    /**
     * The context is not used; only the build flag decides.
     */
    public static void init(Context context) {
        enabled = !com.garbezo.xiaoba.life.common.BuildConfig.PUBLISH;
    }

    public static void d(String msg) {
        print(Log.DEBUG, BaseApplication.LOG_TAG, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, BaseApplication.LOG_TAG, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String msg) {
        print(Log.WARN, BaseApplication.LOG_TAG, msg);
    }

    public static void w(Throwable tr) {
        print(Log.WARN, BaseApplication.LOG_TAG, Log.getStackTraceString(tr));
    }

    public static void e(String msg) {
        print(Log.ERROR, BaseApplication.LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String msg, Throwable tr) {
        print(Log.ERROR, BaseApplication.LOG_TAG, msg + "\n" + tr);
    }

    public static void e(Throwable tr) {
        print(Log.ERROR, BaseApplication.LOG_TAG, Log.getStackTraceString(tr));
    }

    private static void print(int priority, String tag, String msg) {
        if (!enabled) {
            return;
        }
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        XPrinter.println(priority, tag, String.valueOf(msg));
    }
}
