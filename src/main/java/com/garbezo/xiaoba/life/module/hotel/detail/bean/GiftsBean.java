/*
 * Carries the details of one gift as plain fields with getters and setters and no logic. Every
 * value is stored exactly as set, with no parsing, defaults or checks, so callers must handle null
 * strings and zero ints themselves.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class GiftsBean extends JavaBean {

    /**
     * GiftId is an int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int GiftId;
    /**
     * StartDate and EndDate are plain Strings. No date format is checked or parsed here, and
     * either may be null.
     */
    private String StartDate;
    private String EndDate;
    private String DateType;
    /**
     * WeekSet is kept as one String, with no splitting or validation.
     */
    private String WeekSet;
    private String GiftContent;
    private String GiftTypes;
    /**
     * HourNumber defaults to 0. HourType is a separate String that nothing here ties to it.
     */
    private int HourNumber;
    private String HourType;
    /**
     * WayOfGivingOther is independent of WayOfGiving, and no code here links the two.
     */
    private String WayOfGiving;
    private String WayOfGivingOther;
    private String Description;

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int GiftId) {
        this.GiftId = GiftId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getDateType() {
        return DateType;
    }

    public void setDateType(String DateType) {
        this.DateType = DateType;
    }

    public String getWeekSet() {
        return WeekSet;
    }

    public void setWeekSet(String WeekSet) {
        this.WeekSet = WeekSet;
    }

    public String getGiftContent() {
        return GiftContent;
    }

    public void setGiftContent(String GiftContent) {
        this.GiftContent = GiftContent;
    }

    public String getGiftTypes() {
        return GiftTypes;
    }

    public void setGiftTypes(String GiftTypes) {
        this.GiftTypes = GiftTypes;
    }

    public int getHourNumber() {
        return HourNumber;
    }

    public void setHourNumber(int HourNumber) {
        this.HourNumber = HourNumber;
    }

    public String getHourType() {
        return HourType;
    }

    public void setHourType(String HourType) {
        this.HourType = HourType;
    }

    public String getWayOfGiving() {
        return WayOfGiving;
    }

    public void setWayOfGiving(String WayOfGiving) {
        this.WayOfGiving = WayOfGiving;
    }

    public String getWayOfGivingOther() {
        return WayOfGivingOther;
    }

    public void setWayOfGivingOther(String WayOfGivingOther) {
        this.WayOfGivingOther = WayOfGivingOther;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
