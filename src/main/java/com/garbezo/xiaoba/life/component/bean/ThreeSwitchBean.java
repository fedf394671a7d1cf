package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether a third-party service is open or under maintenance.
 */
public class ThreeSwitchBean {

    private String status;
    private String messages;

    public String getStatus() {
        return status;
    }

    public String getMessages() {
        return messages;
    }
}
