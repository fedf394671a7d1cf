package com.garbezo.xiaoba.life.shopcart.bean;

/**
 * Group-buy member balance of the user.
 */
public class PinTuanMemberBalanceBean {

    /** Coins the user holds now. */
    private String now_coin;

    public String getNow_coin() {
        return now_coin;
    }
}
