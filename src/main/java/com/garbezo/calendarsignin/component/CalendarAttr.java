/*
 * Holds the first weekday and the cell size that the month pages share. The adapter passes one
 * instance to all of its pages, so a value written by one page is seen by the others.
 */
package com.garbezo.calendarsignin.component;

/**
 * Layout settings shared by the month pages.
 */
public class CalendarAttr {

    /**
     * First day of the week.
     */
    public enum WeekArrayType {
        Sunday, Monday
    }

    /**
     * Defaults to Sunday, so a page that is never given a type starts its weeks on Sunday.
     */
    private WeekArrayType weekArrayType = WeekArrayType.Sunday;
    /**
     * Both cell sizes stay 0 until a page is laid out. After that they hold that page's height / 6
     * and width / 7 in pixels.
     */
    private int cellHeight;
    private int cellWidth;

    public WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public void setWeekArrayType(WeekArrayType weekArrayType) {
        this.weekArrayType = weekArrayType;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }
}
