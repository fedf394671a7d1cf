package com.garbezo.xiaoba.life.sharedpower.bean;

/**
 * Offer to buy the power bank in use. brand_id 1: wslr, else bst.
 * status is reported back when the user confirms.
 */
public class BuyPowerBean {
    private int brand_id;
    private String title;
    private String deposit;
    private int status;

    public int getBrand_id() {
        return brand_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDeposit() {
        return deposit;
    }

    public int getStatus() {
        return status;
    }
}
