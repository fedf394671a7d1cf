/*
 * Holds personal withdrawal limits as strings mapped from snake_case keys through @SerializedName:
 * the per-withdrawal minimum and maximum, the daily total, the daily count and the withdrawable
 * amount. Keeping them as text preserves the server's decimals, such as 1000.00, which a double
 * would print as 1000.0.
 */
package com.garbezo.xiaoba.life.assets.bean;

import com.google.gson.annotations.SerializedName;

public class MoneyConfigBean {
    /**
     * once_min_amount : 10
     * once_max_amount : 1000.00
     * day_total_amount : 5000.00
     * day_withdraw_num : 3
     * personal_withdrawable : 55000.56
     */
    @SerializedName("once_min_amount")
    private String onceMinAmount;
    @SerializedName("once_max_amount")
    private String onceMaxAmount;
    @SerializedName("day_total_amount")
    private String dayTotalAmount;
    /**
     * Even this count is text, so comparing it numerically needs parsing first. No getter here
     * supplies a fallback for null.
     */
    @SerializedName("day_withdraw_num")
    private String dayWithdrawNum;
    /**
     * The sample value 55000.56 shows it may carry cents.
     */
    @SerializedName("personal_withdrawable")
    private String personalWithdrawable;
    public String getOnceMinAmount() {
        return onceMinAmount;
    }
    public void setOnceMinAmount(String onceMinAmount) {
        this.onceMinAmount = onceMinAmount;
    }
    public String getOnceMaxAmount() {
        return onceMaxAmount;
    }
    public void setOnceMaxAmount(String onceMaxAmount) {
        this.onceMaxAmount = onceMaxAmount;
    }
    public String getDayTotalAmount() {
        return dayTotalAmount;
    }
    public void setDayTotalAmount(String dayTotalAmount) {
        this.dayTotalAmount = dayTotalAmount;
    }
    public String getDayWithdrawNum() {
        return dayWithdrawNum;
    }
    public void setDayWithdrawNum(String dayWithdrawNum) {
        this.dayWithdrawNum = dayWithdrawNum;
    }
    public String getPersonalWithdrawable() {
        return personalWithdrawable;
    }
    public void setPersonalWithdrawable(String personalWithdrawable) {
        this.personalWithdrawable = personalWithdrawable;
    }
}
