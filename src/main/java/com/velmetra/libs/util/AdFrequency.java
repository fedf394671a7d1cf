package com.velmetra.libs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequency cap of extra ads: at most maxCount within windowSeconds, counted across app starts.
 */
public final class AdFrequency {
    private static final String PREFS = "hj_ad_frequency";
    private static final String KEY_TIMES = "times";

    private AdFrequency() {
    }

    /**
     * True when maxCount ads have already been allowed within the last windowSeconds (the cap is
     * reached). Otherwise this ad is counted and false is returned.
     */
    public static synchronized boolean check(Context context, int maxCount, int windowSeconds) {
        if (context == null) {
            return true;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long since = now - windowSeconds * 1000L;
        List<String> kept = new ArrayList<>();
        for (String time : prefs.getString(KEY_TIMES, "").split(",")) {
            try {
                if (!time.isEmpty() && Long.parseLong(time) > since) {
                    kept.add(time);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (kept.size() >= maxCount) {
            return true;
        }
        kept.add(String.valueOf(now));
        prefs.edit().putString(KEY_TIMES, TextUtils.join(",", kept)).apply();
        return false;
    }
}
