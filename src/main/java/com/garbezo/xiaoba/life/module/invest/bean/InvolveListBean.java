/*
 * Holds one of the user's investment orders for a list row: order and investment ids, order
 * number, title, image, share counts, prices and status. Every field has a getter; the
 * remaining-share count, unit price and money have no setter.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 我参与的投资
 */
public class InvolveListBean extends JavaBean {
    private String id; // 订单id
    /**
     * id identifies the order, while investment_id names the investment it was placed in; the two
     * are distinct keys.
     */
    private String investment_id;
    private String ordersn;
    private String title;
    private String images;
    private String total; // 参与股数
    /**
     * An int, unlike the other counts, so it reads 0 when never filled and needs no parsing.
     */
    private int surplus_total; // 剩余股数
    private String unit_price;
    private String money;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvestment_id() {
        return investment_id;
    }

    public void setInvestment_id(String investment_id) {
        this.investment_id = investment_id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getSurplus_total() {
        return surplus_total;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
