package com.garbezo.xiaoba.life.wheelpicker.taxi;

import com.garbezo.xiaoba.life.wheelpicker.interfaces.DateFormatter;

/**
 * Plain numbers: the year as is, month and day with two digits.
 */
public class SimpleDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    @Override
    public String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    @Override
    public String formatDay(int day) {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
