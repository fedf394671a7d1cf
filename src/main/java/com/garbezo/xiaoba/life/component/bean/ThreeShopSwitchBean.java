package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether a third-party shop service is open or under maintenance.
 */
public class ThreeShopSwitchBean {

    private int status;
    private String alertContent;

    public int getStatus() {
        return status;
    }

    public String getAlertContent() {
        return alertContent;
    }
}
