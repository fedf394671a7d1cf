/*
 * Carries the limits for moving balance into another account. All three values are strings that
 * Gson reads from once_min, day_total and day_max.
 */
package com.garbezo.xiaoba.life.assets.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description：    余额转入到商保金
 */
public class BalanceTransferConfigBean {


    /**
     * once_min : 1
     * day_total : 20
     * day_max : 100
     */

    @SerializedName("once_min")
    private String onceMin;
    /**
     * Kept as a string that callers must parse before comparing amounts.
     */
    @SerializedName("day_total")
    private String dayTotal;
    /**
     * No getter here substitutes a default, so an absent key returns null.
     */
    @SerializedName("day_max")
    private String dayMax;

    public String getOnceMin() {
        return onceMin;
    }

    public void setOnceMin(String onceMin) {
        this.onceMin = onceMin;
    }

    public String getDayTotal() {
        return dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getDayMax() {
        return dayMax;
    }

    public void setDayMax(String dayMax) {
        this.dayMax = dayMax;
    }
}
