package com.garbezo.calendarsignin.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A calendar day: year, month (1-12) and day of month.
 */
public class CalendarDate implements Serializable {

    public int year;
    public int month;
    public int day;

    /**
     * Today's date.
     */
    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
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

    /**
     * The same day moved by offset months; the day is clamped to the length of the new month.
     */
    public CalendarDate modifyMonth(int offset) {
        int total = year * 12 + (month - 1) + offset;
        int newYear = total / 12;
        int newMonth = total % 12 + 1;
        int newDay = Math.min(day, daysInMonth(newYear, newMonth));
        return new CalendarDate(newYear, newMonth, newDay);
    }

    /**
     * Number of days of a month (month 1-12).
     */
    public static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && other.year == year && other.month == month;
    }

    /**
     * "yyyy-M-d" without zero padding, e.g. "2020-3-5"; the sign-in marks are keyed this way.
     */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
