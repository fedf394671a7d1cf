/*
 * Holds per-transfer and daily transfer limits whose getters never return null or an empty string.
 */
package com.garbezo.xiaoba.life.assets.bean;

import android.text.TextUtils;

public class MyselfToTransferBean {

    private String once_min;//单笔转账最小额度
    private String day_total;//每日转账笔数
    private String day_max;//每日转账总额度

    public String getOnce_min() {
        // TextUtils.isEmpty covers null and "", so an absent once_min reads back as "0". A blank "
        // " is not empty and passes through; the two getters below follow the same rule.
        if(TextUtils.isEmpty(once_min)) return "0";
        return once_min;
    }

    public void setOnce_min(String once_min) {
        this.once_min = once_min;
    }

    public String getDay_total() {
        if(TextUtils.isEmpty(day_total)) return "0";
        return day_total;
    }

    public void setDay_total(String day_total) {
        this.day_total = day_total;
    }

    public String getDay_max() {
        if(TextUtils.isEmpty(day_max)) return "0";
        return day_max;
    }

    public void setDay_max(String day_max) {
        this.day_max = day_max;
    }
}
