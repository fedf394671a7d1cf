package com.garbezo.xiaoba.life.payment.beans;

/**
 * An entry of the payment home grid: type 10 water, 20 electricity, 30 gas, 40 the local payment records
 * entry; status -1 is normal, other values mean under maintenance; img is its icon address.
 */
public class HomeNavListBean {

    private int type;
    private int status;
    private String img;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }
}
