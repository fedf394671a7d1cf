/*
 * Keeps a log in a private SharedPreferences file, one entry per insert, keyed by the current
 * epoch milliseconds as a decimal string. loadAll reads back entries inside a minute window as
 * dated lines in time order. clearYesterday and clearAll prune the store, and every write uses
 * apply(), so it finishes in the background.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbezo.xiaoba.life.common.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * logcat record utils
 */
public class LogcatRecordUtils {

    private static final String FILE_NAME = "xb_logcat";

    public static List<String> loadAll(int minuteLimit) {
        List<String> data = new ArrayList<>();
        SharedPreferences pref = MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Map<String, ?> map = pref.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Long.parseLong assumes every key in the file was written by insert. With minuteLimit
            // 30 the cutoff is now minus 30*60*1000 = 1,800,000 ms.
            long timestamp = Long.parseLong(entry.getKey());
            if (timestamp > System.currentTimeMillis() - minuteLimit * 60 * 1000L) {
                String content = entry.getValue().toString();
                String datetime = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd HH:mm:ss:SSS");
                data.add(datetime + "\t" + content + "\r\n");
            }
        }
        // SharedPreferences returns entries in no defined order; sorting the lines gives time
        // order because each begins with a fixed-width date.
        Collections.sort(data);
        return data;
    }

    public static void insert(String content) {
        SharedPreferences pref = MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Two inserts within the same millisecond share a key, so the later one replaces the
        // earlier.
        pref.edit().putString(String.valueOf(System.currentTimeMillis()), content).apply();
    }

    public static void clearAll() {
        SharedPreferences pref = MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        pref.edit().clear().apply();
    }

    public static void clearYesterday() {
        SharedPreferences pref = MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Map<String, ?> map = pref.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            long timestamp = Long.parseLong(key);
            // Removes entries older than 24 hours (86,400,000 ms), counted back from now rather
            // than from midnight.
            if (timestamp < System.currentTimeMillis() - 1 * 24 * 60 * 60 * 1000) {
                editor.remove(key);
                LogUtils.d("remove key: datetime=" + DateTimeUtils.stampToDate(timestamp));
            }
        }
        editor.apply();
    }
}
