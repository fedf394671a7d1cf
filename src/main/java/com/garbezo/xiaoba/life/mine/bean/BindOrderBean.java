package com.garbezo.xiaoba.life.mine.bean;

/**
 * Whether the member has bound an order; code -1 means not bound yet.
 */
public class BindOrderBean {
    private int code;

    public int getCode() {
        return code;
    }
}
