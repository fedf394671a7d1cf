/*
 * Carries withdrawal channel settings: an id, an on/off style status int for each channel
 * (balance, WeChat, Alipay and yzt), an automatic limit held as a double and a daily Alipay limit
 * held as an int. It is a plain getter/setter bean with no checks, so each field reads 0 or 0.0
 * until set.
 */
package com.garbezo.xiaoba.life.bean;

public class WithdrawChannlConfigBean {

    private int balanceStatus;
    private int id;
    private int wxStatus;
    private int alipayStatus;
    private int yztStatus;

    public double getAutoMax() {
        return autoMax;
    }

    public void setAutoMax(double autoMax) {
        this.autoMax = autoMax;
    }

    /**
     * autoMax is a double while alipayDayMax is an int, so callers comparing amounts against them
     * must mind the differing types.
     */
    private double autoMax;
    private int alipayDayMax;

    public int getAlipayDayMax() {
        return alipayDayMax;
    }

    public void setAlipayDayMax(int alipayDayMax) {
        this.alipayDayMax = alipayDayMax;
    }

    public int getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(int balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public int getAlipayStatus() {
        return alipayStatus;
    }

    public void setAlipayStatus(int alipayStatus) {
        this.alipayStatus = alipayStatus;
    }

    public int getYztStatus() {
        return yztStatus;
    }

    public void setYztStatus(int yztStatus) {
        this.yztStatus = yztStatus;
    }
}
