/*
 * Keeps a log buffer in a private SharedPreferences file, each entry keyed by its write time in
 * milliseconds. Until enable stores the Application, insert only forwards to LogUtils, which is
 * switched off, and loadAll, clearAll and pruning do nothing. enable turns console logging on and
 * drops entries older than a day, and loadAll returns the recent entries as date-stamped lines in
 * time order.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LogCatUtils {
    private static final String FILE_NAME = "shall_buy_logcat";
    private static Application appContext;

    static {
        // Logging is silenced when the class loads, so insert calls before enable print nothing.
        LogUtils.getConfig().setLogSwitch(false);
    }

    public static void enable(Application ctx, String tag) {
        appContext = ctx;
        LogUtils.getConfig().setLogSwitch(true);
        LogUtils.getConfig().setConsoleSwitch(true);
        LogUtils.getConfig().setLog2FileSwitch(false);
        LogUtils.getConfig().setGlobalTag(tag);
        LogUtils.getConfig().setStackDeep(1);
        clearYesterday();
    }

    public static List<String> loadAll(int intervalLimit) {
        if (appContext == null) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        SharedPreferences sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Map<String, ?> result = sp.getAll();
        for (Map.Entry<String, ?> entry : result.entrySet()) {
            String key = entry.getKey();
            long datetime = Long.parseLong(key);
            // intervalLimit is in minutes: 30 gives a window of 30 * 60 * 1000 = 1,800,000 ms
            // before now, and only entries newer than that are returned.
            if (datetime > System.currentTimeMillis() - intervalLimit * 60 * 1000L) {
                String value = entry.getValue().toString();
                list.add(MyDateUtils.stampToDate(datetime, "yyyy-MM-dd HH:mm:ss:SSS") + "\t" + value + "\r\n");
            }
        }
        // Each line begins with a zero-padded date in yyyy-MM-dd HH:mm:ss:SSS form, so sorting the
        // strings orders them by time.
        Collections.sort(list);
        return list;
    }

    public static void insert(String content) {
        LogUtils.w(content);
        if (appContext == null) {
            return;
        }
        SharedPreferences sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The key is the current millisecond, so a second insert in the same millisecond replaces
        // the first entry; apply writes in the background.
        sp.edit()
                .putString(String.valueOf(System.currentTimeMillis()), content)
                .apply();
    }

    public static void insert(String content, Throwable throwable) {
        // The message and the formatted stack trace are stored together as one entry under one
        // key.
        insert(content + "\n" + CrashHandler.toStackTraceString(throwable));
    }

    public static void insert(Throwable throwable) {
        insert(CrashHandler.toStackTraceString(throwable));
    }

    public static void clearAll() {
        if (appContext == null) {
            return;
        }
        SharedPreferences sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit()
                .clear()
                .apply();
    }

    private static void clearYesterday() {
        if (appContext == null) {
            return;
        }
        SharedPreferences sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Removals are collected on one editor and written together by the apply after the loop.
        SharedPreferences.Editor editor = sp.edit();
        Map<String, ?> result = sp.getAll();
        for (Map.Entry<String, ?> entry : result.entrySet()) {
            String key = entry.getKey();
            long datetime = Long.parseLong(key);
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which still fits in an int.
            if (datetime < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
                editor.remove(key);
                LogUtils.d("remove key: datetime=" + MyDateUtils.stampToDate(datetime, "yyyy-MM-dd HH:mm:ss:SSS"));
            }
        }
        editor.apply();

    }

}
