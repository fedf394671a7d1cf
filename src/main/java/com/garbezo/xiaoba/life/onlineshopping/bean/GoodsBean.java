package com.garbezo.xiaoba.life.onlineshopping.bean;

/**
 * A goods item of the shopping lists: title, picture, price, link and whether it earns a rebate.
 */
public class GoodsBean {
    private String title;
    private String itemPicUrl;
    private String reservePrice;
    private String itemUrl;
    private boolean refund;

    public String getTitle() {
        return title;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public boolean isRefund() {
        return refund;
    }
}
