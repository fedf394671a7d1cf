package com.garbezo.xiaoba.life.http.bean;

import java.util.Map;

/**
 * A validation error reply: the message and, per field, its messages.
 */
public class CommonErrorBean {

    private Map<String, String[]> data;
    private String message;

    public Map<String, String[]> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
