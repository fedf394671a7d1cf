package com.garbezo.xiaoba.life.take.taxi.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The flight numbers searched before, newest first, kept on the device.
 */
public class FlightNumHistoryUtil {

    private static final String KEY = "take_taxi_flight_num_history";
    private static final int MAX_COUNT = 10;

    /**
     * Puts the number first, dropping an earlier copy; at most ten are kept.
     */
    public static void addHistory(String flightNum) {
        if (TextUtils.isEmpty(flightNum)) {
            return;
        }
        List<String> history = getHistory();
        history.remove(flightNum);
        history.add(0, flightNum);
        while (history.size() > MAX_COUNT) {
            history.remove(history.size() - 1);
        }
        SPUtils.getInstance().put(KEY, TextUtils.join(",", history));
    }

    /**
     * The stored numbers, newest first; empty when there are none.
     */
    public static List<String> getHistory() {
        String stored = SPUtils.getInstance().getString(KEY);
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    public static void clearHistory() {
        SPUtils.getInstance().remove(KEY);
    }
}
