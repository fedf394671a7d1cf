/*
 * Carries two balance amounts as text, read by Gson: balance, and sb_balance mapped onto
 * sbBalance.
 */
package com.garbezo.xiaoba.life.shopcart.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberBalanceBean implements Serializable {

    //余额
    @SerializedName("balance")
    private String balance;
    /**
     * The annotation string must match the key, but the Java field name may change freely.
     */
    @SerializedName("sb_balance")
    private String sbBalance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }
}
