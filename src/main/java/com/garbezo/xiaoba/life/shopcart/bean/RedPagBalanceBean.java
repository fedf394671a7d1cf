/*
 * Carries coin balance figures read from JSON: nowCoin, subsidyCoin, totalCoin, freezeCoin,
 * withdrawCoin and sbCoin, each tied by @SerializedName to a key of the same name. Implementing
 * Serializable lets an instance travel in a Bundle or Intent extra.
 */
package com.garbezo.xiaoba.life.shopcart.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPagBalanceBean implements Serializable {

    /**
     * Every amount is a String, so arithmetic or comparison needs parsing first; a missing key
     * leaves the field null, not zero.
     */
    @SerializedName("nowCoin")
    private String nowCoin;
    @SerializedName("subsidyCoin")
    private String subsidyCoin;
    @SerializedName("totalCoin")
    private String totalCoin;
    @SerializedName("freezeCoin")
    private String freezeCoin;
    @SerializedName("withdrawCoin")
    private String withdrawCoin;
    @SerializedName("sbCoin")
    private String sbCoin;

    public String getNowCoin() {
        return nowCoin;
    }

    public void setNowCoin(String nowCoin) {
        this.nowCoin = nowCoin;
    }

    public String getSubsidyCoin() {
        return subsidyCoin;
    }

    public void setSubsidyCoin(String subsidyCoin) {
        this.subsidyCoin = subsidyCoin;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(String totalCoin) {
        this.totalCoin = totalCoin;
    }

    public String getFreezeCoin() {
        return freezeCoin;
    }

    public void setFreezeCoin(String freezeCoin) {
        this.freezeCoin = freezeCoin;
    }

    public String getWithdrawCoin() {
        return withdrawCoin;
    }

    public void setWithdrawCoin(String withdrawCoin) {
        this.withdrawCoin = withdrawCoin;
    }

    public String getSbCoin() {
        return sbCoin;
    }

    public void setSbCoin(String sbCoin) {
        this.sbCoin = sbCoin;
    }
}
