/*
 * Holds one year and month pair for a row of the date picker; it is a plain mutable value with
 * getters and setters and no range check on either field.
 */
package com.garbezo.xiaoba.life.datepicker;

/**
 * One month row of the date picker (month 1-12).
 */
public class MonthTimeEntity {
    private int year;
    private int month;

    public MonthTimeEntity(int year, int month) {
        this.year = year;
        this.month = month;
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
}
