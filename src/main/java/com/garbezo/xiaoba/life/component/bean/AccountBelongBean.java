package com.garbezo.xiaoba.life.component.bean;

/**
 * Where the member account belongs (province) and whether red packets are on.
 */
public class AccountBelongBean {

    private int bonus_status;
    private String province;

    public int getBonus_status() {
        return bonus_status;
    }

    public String getProvince() {
        return province;
    }
}
