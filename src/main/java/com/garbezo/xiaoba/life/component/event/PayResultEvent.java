/*
 * Event carrying an int orderId and a result string, both set by the constructor with no setters.
 */
package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

public class PayResultEvent implements EventBean {

    private int orderId;

    private String result;

    public PayResultEvent(int orderId, String result) {
        this.orderId = orderId;
        this.result = result;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getResult() {
        return result;
    }

}
