/*
 * Holds phone, deposit, return status, an is_vip int and config text. getDeposit and getConfig
 * swap null or empty text for fixed fallbacks; phone has none and may read null, and the ints read
 * 0 when unset.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import android.text.TextUtils;

public class WalletDetailsBean {

    private String phone;
    private String deposit;
    private int return_status;
    private int is_vip;
    private String config;

    public String getConfig() {
        if (TextUtils.isEmpty(config))
            return "未知";
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A missing deposit reads "0.0" with one decimal, matching OrderConfirmBean.InfoBean's
     * order_amount fallback but not the "0.00" of OrderDetailsBean.getActual_amount.
     */
    public String getDeposit() {
        if (TextUtils.isEmpty(deposit))
            return "0.0";
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getReturn_status() {
        return return_status;
    }

    public void setReturn_status(int return_status) {
        this.return_status = return_status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
