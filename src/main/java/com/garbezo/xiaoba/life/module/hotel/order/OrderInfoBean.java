/*
 * Carries what the hotel payment step uses: order id, hotel name, arrival and departure dates and
 * the real price, all as strings. Only orderid has a setter, and the other fields are read-only
 * from outside.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 酒店订单支付信息
 */
public class OrderInfoBean extends JavaBean {
    private String orderid;
    private String hotelname;
    private String arrival_date; // 入住日期 yyyy-MM-dd
    private String departure_date; // 离店日期 yyyy-MM-dd
    private String realprice;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getArrival_date() {
        return arrival_date;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public String getRealprice() {
        return realprice;
    }
}
