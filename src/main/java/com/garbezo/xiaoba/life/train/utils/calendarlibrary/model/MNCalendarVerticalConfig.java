package com.garbezo.xiaoba.life.train.utils.calendarlibrary.model;

import android.graphics.Color;

/**
 * Settings of the vertical calendar: how many months it shows from the current one, the last
 * selectable day, the selected day and the colours. Built with {@link Builder}; the selected day
 * is updated by the calendar when a day is tapped.
 */
public class MNCalendarVerticalConfig {

    /** Lunar day names under the day numbers. */
    private final boolean mnCalendar_showLunar = true;
    private int mnCalendar_countMonth = 6;
    private int mnCalendar_colorSolar = Color.parseColor("#333333");
    private int mnCalendar_colorLunar = Color.parseColor("#999999");
    private int mnCalendar_colorBeforeToday = Color.parseColor("#CCCCCC");
    private int mnCalendar_colorRangeText = Color.parseColor("#FFFFFF");
    private int mnCalendar_colorStartAndEndBg = Color.parseColor("#0087FF");
    private int mnCalendar_colorRangeBg = Color.parseColor("#800087FF");
    /** Epoch millis of the last selectable day; no limit by default. */
    private long mEndDateLong = Long.MAX_VALUE;
    /** The selected day as yyyy-MM-dd, or null. */
    private String mSelectedDateLong;

    private MNCalendarVerticalConfig() {
    }

    public boolean isMnCalendar_showLunar() {
        return mnCalendar_showLunar;
    }

    public int getMnCalendar_countMonth() {
        return mnCalendar_countMonth;
    }

    public int getMnCalendar_colorSolar() {
        return mnCalendar_colorSolar;
    }

    public int getMnCalendar_colorLunar() {
        return mnCalendar_colorLunar;
    }

    public int getMnCalendar_colorBeforeToday() {
        return mnCalendar_colorBeforeToday;
    }

    public int getMnCalendar_colorRangeText() {
        return mnCalendar_colorRangeText;
    }

    public int getMnCalendar_colorStartAndEndBg() {
        return mnCalendar_colorStartAndEndBg;
    }

    public int getMnCalendar_colorRangeBg() {
        return mnCalendar_colorRangeBg;
    }

    public long getmEndDateLong() {
        return mEndDateLong;
    }

    public String getmSelectedDateLong() {
        return mSelectedDateLong;
    }

    public void setmSelectedDateLong(String mSelectedDateLong) {
        this.mSelectedDateLong = mSelectedDateLong;
    }

    public static class Builder {
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        /** Number of months shown, the current one included (at least 1). */
        public Builder setMnCalendar_countMonth(int countMonth) {
            config.mnCalendar_countMonth = Math.max(1, countMonth);
            return this;
        }

        public Builder setMEndDateLong(long endDateLong) {
            config.mEndDateLong = endDateLong;
            return this;
        }

        public Builder setSelectedDateLong(String selectedDate) {
            config.mSelectedDateLong = selectedDate;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
