/*
 * Event object carrying one message text, set once in the constructor with no setter.
 */
package com.garbezo.xiaoba.life.response;

/**
 * 双十一活动页事件（在io.rong的EventBus上发送）
 */
public class DouleElevenEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public DouleElevenEvent(String message) {
        this.message = message;
    }
}
