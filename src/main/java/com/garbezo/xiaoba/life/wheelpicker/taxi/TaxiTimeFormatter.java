/*
 * Labels wheel hours and minutes with a Chinese unit suffix and no padding, so 9 becomes "9点" and
 * 5 becomes "5分"; seconds return null.
 */
package com.garbezo.xiaoba.life.wheelpicker.taxi;

import com.garbezo.xiaoba.life.wheelpicker.interfaces.TimeFormatter;

public class TaxiTimeFormatter implements TimeFormatter {

    @Override
    public String formatHour(int hour) {
        return hour + "点";
    }

    @Override
    public String formatMinute(int minute) {
        return minute + "分";
    }

    @Override
    public String formatSecond(int second) {
        return null;
    }
}
