package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model;

import java.util.Date;

/**
 * One day cell of the calendar: its date (at 00:00) and the lunar date of that day.
 */
public class MNCalendarItemModel {

    private Date date;
    private Lunar lunar;

    public MNCalendarItemModel(Date date, Lunar lunar) {
        this.date = date;
        this.lunar = lunar;
    }

    public Date getDate() {
        return date;
    }

    public Lunar getLunar() {
        return lunar;
    }
}
