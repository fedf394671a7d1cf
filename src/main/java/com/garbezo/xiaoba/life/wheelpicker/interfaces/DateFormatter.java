package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Texts of the date wheels.
 */
public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
