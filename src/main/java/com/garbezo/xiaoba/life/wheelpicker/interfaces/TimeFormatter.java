package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Texts of the time wheels.
 */
public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);

    String formatSecond(int second);
}
