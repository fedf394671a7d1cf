package com.garbezo.xiaoba.life.http.bean;

/**
 * A reply carrying only a status code.
 */
public class CodeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
