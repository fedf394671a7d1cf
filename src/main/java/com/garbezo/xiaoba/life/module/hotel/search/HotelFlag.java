package com.garbezo.xiaoba.life.module.hotel.search;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * One label shown on a hotel row (优惠、返现 ...).
 */
public class HotelFlag extends JavaBean {
    private String flag;

    public String getFlag() {
        return flag;
    }

    public HotelFlag(String flag) {
        this.flag = flag;
    }
}
