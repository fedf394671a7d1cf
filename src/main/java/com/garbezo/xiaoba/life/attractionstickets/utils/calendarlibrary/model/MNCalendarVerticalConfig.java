package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of the vertical calendar: how many months it shows from the current one, the last
 * selectable day, the bookable window with its prices, the selected day and the colours. Built
 * with {@link Builder}; the selected day is updated by the calendar when a day is tapped.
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
    private long mRealStartDateLong;
    private long mRealEndDateLong = Long.MAX_VALUE;
    private boolean whetherThereIsIntersection;
    /** The selected day as yyyy-MM-dd, or null. */
    private String mSelectedDateLong;
    /** Price per bookable day (yyyy-MM-dd). */
    private Map<String, String> mPriceMap = new HashMap<>();
    /** The bookable days (yyyy-MM-dd). */
    private List<String> mDateList = new ArrayList<>();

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

    public long getmRealStartDateLong() {
        return mRealStartDateLong;
    }

    public long getmRealEndDateLong() {
        return mRealEndDateLong;
    }

    public boolean isWhetherThereIsIntersection() {
        return whetherThereIsIntersection;
    }

    public String getmSelectedDateLong() {
        return mSelectedDateLong;
    }

    public void setmSelectedDateLong(String mSelectedDateLong) {
        this.mSelectedDateLong = mSelectedDateLong;
    }

    public Map<String, String> getmPriceMap() {
        return mPriceMap;
    }

    public List<String> getmDateList() {
        return mDateList;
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

        public Builder setRealStartDateLong(long realStartDateLong) {
            config.mRealStartDateLong = realStartDateLong;
            return this;
        }

        public Builder setRealEndDateLong(long realEndDateLong) {
            config.mRealEndDateLong = realEndDateLong;
            return this;
        }

        public Builder setWhetherThereIsIntersection(boolean whetherThereIsIntersection) {
            config.whetherThereIsIntersection = whetherThereIsIntersection;
            return this;
        }

        public Builder setSelectedDateLong(String selectedDate) {
            config.mSelectedDateLong = selectedDate;
            return this;
        }

        public Builder setPriceMap(Map<String, String> priceMap) {
            config.mPriceMap = priceMap == null ? new HashMap<String, String>() : priceMap;
            return this;
        }

        public Builder setDateList(List<String> dateList) {
            config.mDateList = dateList == null ? new ArrayList<String>() : dateList;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
