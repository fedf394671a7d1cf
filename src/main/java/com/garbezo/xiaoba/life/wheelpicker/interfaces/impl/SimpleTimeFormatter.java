/*
 * Formats hours, minutes and seconds alike, passing each number to MyDateUtils.fillZero and
 * returning its text with no unit label.
 */
package com.garbezo.xiaoba.life.wheelpicker.interfaces.impl;

import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.TimeFormatter;

public class SimpleTimeFormatter implements TimeFormatter {

    @Override
    public String formatHour(int hour) {
        return MyDateUtils.fillZero(hour);
    }

    @Override
    public String formatMinute(int minute) {
        return MyDateUtils.fillZero(minute);
    }

    @Override
    public String formatSecond(int second) {
        return MyDateUtils.fillZero(second);
    }
}
