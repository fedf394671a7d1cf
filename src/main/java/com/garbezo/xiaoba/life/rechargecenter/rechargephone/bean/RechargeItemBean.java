package com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean;

/**
 * A phone credit or data package: its goods id, name and price (decimal text). nonsupport marks a
 * package the number cannot take; choose is the list's selection, kept on the item.
 */
public class RechargeItemBean {

    private String id;
    private String xb_goods_name;
    private String price;
    private boolean nonsupport;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getXb_goods_name() {
        return xb_goods_name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isNonsupport() {
        return nonsupport;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
