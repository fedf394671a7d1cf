/*
 * Carries a single message string, the only result this type returns; it stays null until set.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 商家发货结果
 */
public class DeliveryBean extends JavaBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
