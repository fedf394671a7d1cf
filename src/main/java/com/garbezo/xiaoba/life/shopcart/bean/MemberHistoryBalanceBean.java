/*
 * Carries one balance, read by Gson from sb_balance into sbBalance and kept as text.
 */
package com.garbezo.xiaoba.life.shopcart.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberHistoryBalanceBean implements Serializable {

    @SerializedName("sb_balance")
    private String sbBalance;

    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }
}
