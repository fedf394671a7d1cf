/*
 * Gson fills the balance, income and expenditure as Strings with getters only, so they are shown
 * as sent and read null when absent.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * Group-buying coin account.
 */
public class PTCoinInfoBean {
    private String now_coin;
    private String income;
    private String expenditure;

    public String getNow_coin() {
        return now_coin;
    }

    public String getIncome() {
        return income;
    }

    public String getExpenditure() {
        return expenditure;
    }
}
