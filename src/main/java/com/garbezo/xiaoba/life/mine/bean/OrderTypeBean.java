package com.garbezo.xiaoba.life.mine.bean;

/**
 * One entry of the "other orders" grid: order type id, label and icon, built on the device.
 */
public class OrderTypeBean {
    private int id;
    private String name;
    private int order_res;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_res() {
        return order_res;
    }

    public void setOrder_res(int order_res) {
        this.order_res = order_res;
    }
}
