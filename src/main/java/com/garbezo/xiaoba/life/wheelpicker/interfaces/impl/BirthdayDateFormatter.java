/*
 * Labels date wheels with Chinese year, month and day units. Months and days below 10 get one
 * leading zero, so 5 becomes "05月" while 12 stays "12月".
 */
package com.garbezo.xiaoba.life.wheelpicker.interfaces.impl;

import com.garbezo.xiaoba.life.wheelpicker.interfaces.DateFormatter;

/**
 * Dates with units: "1990年", "05月", "09日".
 */
public class BirthdayDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return (month < 10 ? "0" + month : String.valueOf(month)) + "月";
    }

    @Override
    public String formatDay(int day) {
        return (day < 10 ? "0" + day : String.valueOf(day)) + "日";
    }
}
