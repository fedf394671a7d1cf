/*
 * Describes one rate plan: identifiers, limits, flags, prices and a list of per-night rates. Every
 * field is a plain value with a getter and setter and no logic. Prices and identifiers are
 * Strings, counts are ints and flags are booleans. Nothing is computed or cross-checked here, so
 * consistency between fields is up to whoever fills the object.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.List;

public class RatePlansBean extends JavaBean {

    /**
     * Identifiers are Strings, so equality comparisons need equals, not ==.
     */
    private String HotelCode;
    private String RatePlanId;
    private String RatePlanName;
    private String RoomTypeId;
    private String CustomerType;
    private String ShowPrice;
    /**
     * CurrentAlloment is a String, not a number, and is stored without parsing.
     */
    private String CurrentAlloment;
    /**
     * The boolean fields default to false when never set, so unset and an explicit false look the
     * same.
     */
    private boolean InstantConfirmation;
    /**
     * MinAmount, MinDays and MaxDays default to 0. No check keeps MinDays at or below MaxDays.
     */
    private int MinAmount;
    private int MinDays;
    private int MaxDays;
    private String PaymentType;
    private String CurrencyCode;
    /**
     * The getter for this flag is named isIsLastMinuteSale, so code looking for isLastMinuteSale
     * will not find it.
     */
    private boolean IsLastMinuteSale;
    private String Coupon;
    private String StartTime;
    private String EndTime;
    /**
     * TotalRate and AverageRate are Strings. Nothing here derives either one from NightlyRates or
     * checks them against it.
     */
    private String TotalRate;
    private String AverageRate;
    /**
     * Each of the four Ids fields is a single String and is never split here.
     */
    private String BookingRuleIds;
    private String PrepayRuleIds;
    private String ValueAddIds;
    private String GiftIds;
    private boolean Status;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String CustomerType) {
        this.CustomerType = CustomerType;
    }

    public String getCurrentAlloment() {
        return CurrentAlloment;
    }

    public void setCurrentAlloment(String CurrentAlloment) {
        this.CurrentAlloment = CurrentAlloment;
    }

    public boolean isInstantConfirmation() {
        return InstantConfirmation;
    }

    public void setInstantConfirmation(boolean InstantConfirmation) {
        this.InstantConfirmation = InstantConfirmation;
    }

    public boolean isIsLastMinuteSale() {
        return IsLastMinuteSale;
    }

    public void setIsLastMinuteSale(boolean IsLastMinuteSale) {
        this.IsLastMinuteSale = IsLastMinuteSale;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(String TotalRate) {
        this.TotalRate = TotalRate;
    }

    public String getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(String AverageRate) {
        this.AverageRate = AverageRate;
    }

    public String getShowPrice() {
        return ShowPrice;
    }

    /**
     * The parameter is lower case, so the bare name ShowPrice refers to the field.
     */
    public void setShowPrice(String showPrice) {
        ShowPrice = showPrice;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public String getCoupon() {
        return Coupon;
    }

    public void setCoupon(String Coupon) {
        this.Coupon = Coupon;
    }

    public String getBookingRuleIds() {
        return BookingRuleIds;
    }

    public void setBookingRuleIds(String BookingRuleIds) {
        this.BookingRuleIds = BookingRuleIds;
    }

    public String getPrepayRuleIds() {
        return PrepayRuleIds;
    }

    public void setPrepayRuleIds(String PrepayRuleIds) {
        this.PrepayRuleIds = PrepayRuleIds;
    }

    public String getValueAddIds() {
        return ValueAddIds;
    }

    public void setValueAddIds(String ValueAddIds) {
        this.ValueAddIds = ValueAddIds;
    }

    public String getGiftIds() {
        return GiftIds;
    }

    public void setGiftIds(String GiftIds) {
        this.GiftIds = GiftIds;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String HotelCode) {
        this.HotelCode = HotelCode;
    }

    public String getRatePlanId() {
        return RatePlanId;
    }

    public void setRatePlanId(String RatePlanId) {
        this.RatePlanId = RatePlanId;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String RatePlanName) {
        this.RatePlanName = RatePlanName;
    }

    public int getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(int MinAmount) {
        this.MinAmount = MinAmount;
    }

    public int getMinDays() {
        return MinDays;
    }

    public void setMinDays(int MinDays) {
        this.MinDays = MinDays;
    }

    public int getMaxDays() {
        return MaxDays;
    }

    public void setMaxDays(int MaxDays) {
        this.MaxDays = MaxDays;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String PaymentType) {
        this.PaymentType = PaymentType;
    }


    /**
     * This field is declared after the accessors, which Java allows. The list may be null, and the
     * getter returns the stored reference.
     */
    private List<NightlyRatesBean> NightlyRates;

    public List<NightlyRatesBean> getNightlyRates() {
        return NightlyRates;
    }

    public void setNightlyRates(List<NightlyRatesBean> NightlyRates) {
        this.NightlyRates = NightlyRates;
    }

    /**
     * realPrice is set separately from ShowPrice, TotalRate and AverageRate, and nothing here
     * computes it from them.
     */
    private String realPrice;

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }
}
