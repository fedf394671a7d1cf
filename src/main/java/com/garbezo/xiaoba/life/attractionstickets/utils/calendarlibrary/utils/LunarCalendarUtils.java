/*
 * Converts Gregorian dates to Chinese lunar dates with ICU's ChineseCalendar, and names lunar days
 * from 1 to 30 in Chinese.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.utils;

import android.icu.util.ChineseCalendar;

import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.Lunar;

import java.util.Date;

/**
 * Solar to lunar conversion (through ICU's Chinese calendar) and the names of lunar days.
 */
public class LunarCalendarUtils {

    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static Lunar solarToLunar(Date date) {
        ChineseCalendar chineseCalendar = new ChineseCalendar(date);
        Lunar lunar = new Lunar();
        // Subtracting 2637 from ICU's extended year gives the year on the Gregorian count; ICU
        // months are 0-based, hence the +1.
        lunar.lunarYear = chineseCalendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        lunar.lunarMonth = chineseCalendar.get(ChineseCalendar.MONTH) + 1;
        lunar.lunarDay = chineseCalendar.get(ChineseCalendar.DAY_OF_MONTH);
        // ICU reports a leap month as 1 in IS_LEAP_MONTH.
        lunar.isLeap = chineseCalendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return lunar;
    }

    /**
     * 初一 ... 初十, 十一 ... 十九, 二十, 廿一 ... 廿九, 三十; "" outside 1-30.
     */
    public static String getLunarDayString(int day) {
        if (day < 1 || day > 30) {
            return "";
        }
        // Multiples of ten are special cases because day % 10 - 1 would be -1.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Example: 23 gives DAY_TENS[2] + DAY_UNITS[2] = 廿三; 15 gives 十五; 1 gives 初一.
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
    }
}
