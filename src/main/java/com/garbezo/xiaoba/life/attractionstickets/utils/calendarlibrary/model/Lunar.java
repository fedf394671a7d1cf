package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model;

/**
 * A date of the Chinese lunar calendar; months and days start at 1.
 */
public class Lunar {
    public boolean isLeap;
    public int lunarDay;
    public int lunarMonth;
    public int lunarYear;
}
