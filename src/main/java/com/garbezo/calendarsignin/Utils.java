package com.garbezo.calendarsignin;

import android.content.Context;

import com.garbezo.calendarsignin.component.CalendarAttr;
import com.garbezo.calendarsignin.model.CalendarDate;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Calendar helpers and the marks shown on the day cells (keys are CalendarDate.toString()).
 */
public final class Utils {

    private static HashMap<String, String> markData = new HashMap<>();
    private static HashMap<String, String> rewardData = new HashMap<>();

    private Utils() {
    }

    /**
     * Dates that carry a sign-in mark.
     */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void saveMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }

    /**
     * Dates that carry a reward.
     */
    public static HashMap<String, String> loadRewardData() {
        return rewardData;
    }

    public static void saveRewardData(HashMap<String, String> data) {
        rewardData = data == null ? new HashMap<String, String>() : data;
    }

    /**
     * Days of a month (month 1-12).
     */
    public static int getMonthDays(int year, int month) {
        return CalendarDate.daysInMonth(year, month);
    }

    /**
     * Column (0-6) of the first day of the month when weeks start on the given day.
     */
    public static int getFirstDayWeekPosition(int year, int month, CalendarAttr.WeekArrayType type) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1; // 0 = Sunday
        if (type == CalendarAttr.WeekArrayType.Monday) {
            return (dayOfWeek + 6) % 7;
        }
        return dayOfWeek;
    }

    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
