package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether a bank card is bound.
 */
public class CheckBankCardBindBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
