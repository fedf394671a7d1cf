/*
 * Holds the figures for one date of a rate plan. Every amount is a String, so any arithmetic needs
 * conversion by the caller, along with handling of null or non-numeric text.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class NightlyRatesBean extends JavaBean {

    private String Date;
    private String Member;
    private String Cost;
    private String AddBed;
    /**
     * coupon is the only field here starting in lower case. Its accessors are still getCoupon and
     * setCoupon.
     */
    private String coupon;
    /**
     * Status defaults to false when never set and is read through isStatus.
     */
    private boolean Status;

    public String getMember() {
        return Member;
    }

    public void setMember(String Member) {
        this.Member = Member;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getAddBed() {
        return AddBed;
    }

    public void setAddBed(String AddBed) {
        this.AddBed = AddBed;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
