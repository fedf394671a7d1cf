package com.garbezo.xiaoba.life.wheelpicker.util;

/**
 * desc   : 日期时间工具类
 */
public class DateTimeUtils {

    /**
     * 获取当前月份的天数
     * Get the total number of days of the month
     *
     * @param year  year
     * @param month month of year
     * @return total day number
     */
    public static int getTotalDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                // A year of zero or less gives February 29 days.
                if (year > 0) {
                    boolean leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                    return leapYear ? 29 : 28;
                }
                return 29;
            // Also covers months outside 1 to 12, which return 30.
            default:
                return 30;
        }
    }
}
