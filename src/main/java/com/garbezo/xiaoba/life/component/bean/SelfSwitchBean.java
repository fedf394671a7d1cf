package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether a self-run service is open or under maintenance.
 */
public class SelfSwitchBean {

    private String status;
    private String maintenance_content;

    public String getStatus() {
        return status;
    }

    public String getMaintenance_content() {
        return maintenance_content;
    }
}
