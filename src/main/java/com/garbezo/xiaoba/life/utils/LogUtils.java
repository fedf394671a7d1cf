/*
 * Wraps XLog, which a static block sets up once with the BuildConfig.DEBUG flag and a fixed tag
 * before any logging call runs. Debug and warning calls pass straight through, and error calls
 * always hand XLog a Throwable. insertRecord also persists the message through LogcatRecordUtils
 * so it can be read back later.
 */
package com.garbezo.xiaoba.life.utils;

import com.garbezo.xiaoba.life.BuildConfig;
import com.garbezo.xiaoba.life.common.CrashHelper;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.log.XLog;

/**
 * log utils
 */
public class LogUtils {

    static {
        XLog.init(BuildConfig.DEBUG, "shall-buy");
    }

    public static void d(String msg) {
        XLog.debug(msg);
    }

    public static void w(String msg) {
        XLog.warn(msg);
    }

    public static void w(Throwable tr) {
        XLog.warn(tr);
    }

    public static void w(String msg, Throwable tr) {
        if (msg != null) {
            XLog.warn(msg + "\n" + tr);
        } else {
            XLog.warn(tr);
        }
    }

    public static void e(String msg) {
        // Wraps the message in a new Throwable so XLog.error receives the same type as the other
        // overloads.
        XLog.error(new Throwable(msg));
    }

    public static void e(Throwable tr) {
        XLog.error(tr);
    }

    public static void e(String msg, Throwable tr) {
        if (msg != null) {
            // The message goes out as a warning and the throwable separately as an error, giving
            // two log entries.
            w(msg);
        }

        XLog.error(tr);
    }

    /**
     * 插入一条日志
     * 1. 获取当前包名；
     * 2. 删除包含包名的部分，减少存储空间；
     * 3. 拼接错误信息；
     * 4. 输出log日志；
     * 5. 保存日志。
     */
    public static void insertRecord(String msg) {
        insertRecord(msg, null);
    }

    /**
     * 插入一条日志
     * 1. 获取当前包名；
     * 2. 删除包含包名的部分，减少存储空间；
     * 3. 拼接错误信息；
     * 4. 输出log日志；
     * 5. 保存日志。
     */
    public static void insertRecord(String msg, Throwable throwable) {
        // Any failure here, such as a null msg, is only printed to stderr, so nothing is stored
        // and the caller never sees an exception.
        try {
            msg = msg.replace(MyApplication.getContext().getPackageName(), "");
            if (throwable != null) {
                msg += "[StackTrace]" + CrashHelper.toStackTraceString(throwable);
            }
            w(msg);
            LogcatRecordUtils.insert(msg);
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
        }
    }
}
