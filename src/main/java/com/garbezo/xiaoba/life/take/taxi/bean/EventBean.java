/*
 * Serializable carrier for an event about a taxi order: a raw JSON string, the order number, and a
 * cancel code with its reason. Being Serializable lets it be put into an Intent or Bundle as a
 * whole.
 */
package com.garbezo.xiaoba.life.take.taxi.bean;

import java.io.Serializable;

public class EventBean implements Serializable {
    private String json;
    private String taxis_order_sn;
    /**
     * Reads 0 until setCancel_code is called, so a real code of 0 cannot be told apart from an
     * unset one.
     */
    private int cancel_code;
    private String cancel_reason;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;

    }

    public String getTaxis_order_sn() {
        return taxis_order_sn;
    }

    public void setTaxis_order_sn(String taxis_order_sn) {
        this.taxis_order_sn = taxis_order_sn;
    }

    public int getCancel_code() {
        return cancel_code;
    }

    public void setCancel_code(int cancel_code) {
        this.cancel_code = cancel_code;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }
}
