/*
 * Formats flight data for display. It handles dates with optional year and weekday, "H:mm"
 * durations, airport labels, and city and terminal text split at parentheses. It also works out
 * the trip length and whether arrival falls on the next day from clock times alone. All methods
 * are static and keep no state.
 */
package com.garbezo.xiaoba.life.module.airfare.util;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.garbezo.xiaoba.life.utils.DateTimeUtils;

/**
 * 机票工具类
 */
public class JPTools {

    public static CharSequence formatDate(String date) {
        return formatDate(date, false);
    }

    public static CharSequence formatDate(String date, boolean includeYear) {
        return formatDate(date, includeYear, true);
    }

    /**
     * Parses date as yyyy-MM-dd, then prints it as yyyy-MM-dd when includeYear is true, otherwise
     * as a month-day form. When includeWeek is true, the weekday follows after two spaces.
     */
    public static CharSequence formatDate(String date, boolean includeYear, boolean includeWeek) {
        if (date == null) return "";
        final long currentStamp = DateTimeUtils.dateToStamp(date, "yyyy-MM-dd");
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (includeYear) {
            sb.append(DateTimeUtils.stampToDate(currentStamp, "yyyy-MM-dd"));
        } else {
            sb.append(DateTimeUtils.stampToDate(currentStamp, "MM月dd日"));
        }

        if (includeWeek) {
            sb.append("  ");
            sb.append(DateTimeUtils.stampToWeek(currentStamp));
        }

        return sb;
    }

    /**
     * Examples: "0:30" gives "30分钟", "3:00" gives "3小时", "2:05" gives "2时5分". Input that does not
     * split into exactly two parts on ":" is returned unchanged.
     */
    public static String formatDuration(String duration) {
        if (duration == null) return "";

        String[] strings = duration.split(":");
        if (strings.length == 2) {
            String hour = strings[0];
            String minute = strings[1];
            String parseResult;
            // Drops one leading zero, so "05" becomes "5" and "00" becomes "0" for the check
            // below.
            if (minute.startsWith("0")) {
                minute = minute.substring(1);
            }
            if (minute.equals("0")) {
                parseResult = String.format("%s小时", hour);
            } else if (hour.equals("0")) {
                parseResult = String.format("%s分钟", minute);
            } else {
                parseResult = String.format("%s时%s分", hour, minute);
            }
            duration = parseResult;
        }
        return duration;
    }

    //依据city显示name
    public static String formatAirport(String city, String name, String terminal) {
        // Example: city "上海", name "上海浦东", terminal "T2" gives "上海浦东T2"; a name not starting with
        // the city gets the city put in front.
        if (name != null && name.startsWith(city)) {
            return String.format("%s%s", name, terminal);
        } else {
            return String.format("%s%s%s", city, name, terminal);
        }
    }

    //获取城市
    public static String obtainCity(String city) {
        if (TextUtils.isEmpty(city) || !city.contains("(")) return city;
        // Splits on either parenthesis, so "上海(浦东)" becomes ["上海", "浦东"] and index 0 is the part
        // before "(".
        String[] split = city.split("\\(|\\)");
        return split[0];
    }

    //获取楼层
    public static String obtainFloor(String city) {
        if (TextUtils.isEmpty(city) || !city.contains("(")) return city;
        String[] split = city.split("\\(|\\)");
        // Index 1 is the text inside the parentheses, e.g. "浦东" from "上海(浦东)".
        return split[1];
    }

    //判断是否跨天
    public static boolean isCrossDate(String depTime, String arriTime) {
        final long depStamp = DateTimeUtils.dateToStamp(depTime, "HH:mm");
        final long arriStamp = DateTimeUtils.dateToStamp(arriTime, "HH:mm");
        // Only clock times are compared: an arrival earlier than departure means the next day, and
        // equal times count as the same day.
        return (arriStamp - depStamp) < 0;
    }

    //计算机飞时长
    public static String calculateTotalTime(String depTime, String arriTime) {
        String result = "";
        if (TextUtils.isEmpty(depTime) || TextUtils.isEmpty(arriTime)) return result;

        final long depStamp = DateTimeUtils.dateToStamp(depTime, "HH:mm");
        final long arriStamp = DateTimeUtils.dateToStamp(arriTime, "HH:mm");

        long totalStamp = arriStamp - depStamp;
        if (totalStamp < 0) {
            // Adds a day for overnight flights: "22:30" to "01:15" gives -21h15m plus 24h, which
            // is 2h45m, printed as "2时45分".
            totalStamp += DateUtils.DAY_IN_MILLIS;
        }

        // Exactly one hour counts as hours, so it prints "1时0分".
        if (totalStamp >= DateUtils.HOUR_IN_MILLIS) {
            long hour = totalStamp / DateUtils.HOUR_IN_MILLIS;
            long min = totalStamp % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;
            result = hour + "时" + min + "分";
        } else {
            // Under an hour, e.g. "10:00" to "10:40", gives "40分钟"; equal times give "0分钟".
            long min = totalStamp / DateUtils.MINUTE_IN_MILLIS;
            result = min + "分钟";
        }
        return result;
    }
}
