/*
 * Holds one investment order's detail: ids, order number, title, image, share count, unit price,
 * total money, status and creation time, all as text. Every field has a getter; only money and
 * creation time lack a setter.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 投资订单详情
 */
public class OrderDetailBean extends JavaBean {
    private String id;
    /**
     * Key of the investment itself, separate from id, which belongs to this order.
     */
    private String investment_id;
    private String ordersn;
    private String title;
    private String images;
    private String total;
    private String one_money; // 每股单价
    private String money;
    /**
     * Status is text, so a check for unpaid orders must compare against the string "0", not a
     * number.
     */
    private String status; // "0": 待付款
    private String createtime;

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

    public String getOne_money() {
        return one_money;
    }

    public void setOne_money(String one_money) {
        this.one_money = one_money;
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

    public String getCreatetime() {
        return createtime;
    }
}
