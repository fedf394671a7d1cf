/*
 * Holds three coin and order amounts as strings. Each getter returns "0" in place of a null or
 * empty value, so callers always receive text.
 */
package com.garbezo.xiaoba.life.component.bean;

import android.text.TextUtils;

public class CoinCalculateBean {


    private String reserveCoinAmount;
    private String nowCoin;
    private String orderAmount;

    public String getReserveCoinAmount() {
        // TextUtils.isEmpty is true for both null and "", so an unset field reads as "0". A value
        // of " " is not empty and is returned as is.
        if (TextUtils.isEmpty(reserveCoinAmount)) {
            return "0";
        }
        return reserveCoinAmount;
    }

    public void setReserveCoinAmount(String reserveCoinAmount) {
        this.reserveCoinAmount = reserveCoinAmount;
    }

    public String getNowCoin() {
        if (TextUtils.isEmpty(nowCoin)) {
            return "0";
        }
        return nowCoin;
    }

    public void setNowCoin(String nowCoin) {
        this.nowCoin = nowCoin;
    }

    public String getOrderAmount() {
        if (TextUtils.isEmpty(orderAmount)) {
            return "0";
        }
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
