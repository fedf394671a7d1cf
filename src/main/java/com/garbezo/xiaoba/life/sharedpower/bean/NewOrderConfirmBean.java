/*
 * Plain holder for an order confirmation: nine String fields, each with a getter and setter that
 * pass values through unchanged. Amounts, coin, credits and using time are all kept as text, so
 * any arithmetic needs parsing by the caller. No getter applies a default, so an unset field reads
 * as null, unlike the fallbacks in OrderConfirmBean.InfoBean.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

public class NewOrderConfirmBean {
    private String ordersn;
    private String actual_amount;
    private String coin;
    private String reserveCoinAmount;
    private String credits;
    private String standard;
    /**
     * Held as text here, whereas HomeOrderInfoBean and OrderDetailsBean hold using_time as an int,
     * so moving a value between them needs parsing.
     */
    private String using_time;
    private String order_amount;
    private String app_id;
    
    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getReserveCoinAmount() {
        return reserveCoinAmount;
    }

    public void setReserveCoinAmount(String reserveCoinAmount) {
        this.reserveCoinAmount = reserveCoinAmount;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUsing_time() {
        return using_time;
    }

    public void setUsing_time(String using_time) {
        this.using_time = using_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
