/*
 * Event bean holding a single order id string; OrderFragment reloads its whole list on receiving
 * one.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event;

import org.github.jimu.msg.bean.EventBean;

public class OrderUpdateEvent implements EventBean{

    private String orderId;

    public OrderUpdateEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
