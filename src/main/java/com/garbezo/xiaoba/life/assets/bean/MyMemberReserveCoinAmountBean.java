/*
 * Holds the reserve and withdraw coin amounts as strings whose field names are the JSON keys.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class MyMemberReserveCoinAmountBean {

    /**
     * reserveCoin : 0
     * withdrawCoin : 0
     */

    private String reserveCoin;
    /**
     * The sample shows 0; a missing key leaves null instead.
     */
    private String withdrawCoin;

    public String getReserveCoin() {
        return reserveCoin;
    }

    public void setReserveCoin(String reserveCoin) {
        this.reserveCoin = reserveCoin;
    }

    public String getWithdrawCoin() {
        return withdrawCoin;
    }

    public void setWithdrawCoin(String withdrawCoin) {
        this.withdrawCoin = withdrawCoin;
    }
}
