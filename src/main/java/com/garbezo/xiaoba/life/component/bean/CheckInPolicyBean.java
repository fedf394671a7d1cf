package com.garbezo.xiaoba.life.component.bean;

/**
 * The sign-in policy: its state, type and how it is shown.
 */
public class CheckInPolicyBean {

    private int status;
    private String type;
    private int show_type;

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getShow_type() {
        return show_type;
    }
}
