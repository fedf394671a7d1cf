package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * The app's general message: a type number telling what happened and an optional text (often
 * JSON) with the details.
 */
public class CommonEvent implements EventBean {

    private int type;
    private String message;

    public CommonEvent(int type) {
        this.type = type;
    }

    public CommonEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
