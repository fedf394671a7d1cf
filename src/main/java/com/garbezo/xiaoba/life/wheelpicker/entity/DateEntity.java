package com.garbezo.xiaoba.life.wheelpicker.entity;

import java.util.Calendar;

/**
 * A date, or a day and time of the current year, for the wheel pickers (month 1-12).
 */
public class DateEntity extends DateTimeEntity {

    /**
     * A date; the time is not given.
     */
    public DateEntity(int year, int month, int day) {
        super(year, month, day, -1, -1, -1);
    }

    /**
     * A day and time of the current year; the seconds are not given.
     */
    public DateEntity(int month, int day, int hour, int minute) {
        super(Calendar.getInstance().get(Calendar.YEAR), month, day, hour, minute, -1);
    }
}
