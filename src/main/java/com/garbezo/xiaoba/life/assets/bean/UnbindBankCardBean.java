package com.garbezo.xiaoba.life.assets.bean;

/**
 * Reply to unbinding a bank card; result 1 means unbound.
 */
public class UnbindBankCardBean {
    private int result;

    public int getResult() {
        return result;
    }
}
