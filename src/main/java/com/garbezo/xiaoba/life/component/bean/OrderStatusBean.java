/*
 * Wraps a single order status string that Gson fills from the JSON key "order_status". It
 * implements Serializable so it can be put in an Intent or Bundle.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusBean implements Serializable {
    @SerializedName("order_status")
    private String order_status;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
