/*
 * Carries one order's summary: serial string, using time as an int, two text descriptions and an
 * int status. The two text getters turn null or empty into "", so callers can show them without
 * null checks; the other getters return raw values, so unset ints read 0 and ordersn reads null.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import android.text.TextUtils;

public class HomeOrderInfoBean {

    private String ordersn;
    private int using_time;
    private String resonDes;
    private String statusDsc;
    private int status;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public int getUsing_time() {
        return using_time;
    }

    public void setUsing_time(int using_time) {
        this.using_time = using_time;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null field comes back as "" here, and
     * getStatusDsc follows the same rule.
     */
    public String getResonDes() {
        if (TextUtils.isEmpty(resonDes))
            return "";
        return resonDes;
    }

    public void setResonDes(String resonDes) {
        this.resonDes = resonDes;
    }

    public String getStatusDsc() {
        if (TextUtils.isEmpty(statusDsc))
            return "";
        return statusDsc;
    }

    public void setStatusDsc(String statusDsc) {
        this.statusDsc = statusDsc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
