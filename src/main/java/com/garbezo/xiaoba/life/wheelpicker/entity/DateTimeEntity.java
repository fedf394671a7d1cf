package com.garbezo.xiaoba.life.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A date and time for the wheel pickers (month 1-12). A time field of -1 is "not given": as a
 * range start it means the earliest value, as a range end the latest.
 */
public class DateTimeEntity implements Serializable {
    private int year;
    private int month;
    private int day;
    private int hour = -1;
    private int minute = -1;
    private int second = -1;

    public DateTimeEntity() {
    }

    public DateTimeEntity(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * The current date and time.
     */
    public static DateTimeEntity now() {
        Calendar c = Calendar.getInstance();
        return new DateTimeEntity(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Milliseconds of this date and time (unset time fields count as 0).
     */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, Math.max(hour, 0), Math.max(minute, 0), Math.max(second, 0));
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }
}
