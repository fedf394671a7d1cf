package com.garbezo.xiaoba.life.sharedpower.bean;

/**
 * State of a power bank being ejected: status 1 out (from slot), 2 failed, 3/4 still waiting.
 */
public class DeviceOutBean {
    private int status;
    private int slot;
    private String ordersn;

    public int getStatus() {
        return status;
    }

    public int getSlot() {
        return slot;
    }

    public String getOrdersn() {
        return ordersn;
    }
}
