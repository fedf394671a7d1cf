package com.garbezo.xiaoba.life.sharedpower.bean;

/**
 * Whether an appeal can be settled by paying: status true shows the unpaid-result popup.
 */
public class CheckComplaintBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
