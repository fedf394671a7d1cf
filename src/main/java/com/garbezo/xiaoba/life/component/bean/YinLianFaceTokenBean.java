package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether the UnionPay face check is needed (msgcode 1: not needed).
 */
public class YinLianFaceTokenBean {

    private int msgcode;

    public int getMsgcode() {
        return msgcode;
    }
}
