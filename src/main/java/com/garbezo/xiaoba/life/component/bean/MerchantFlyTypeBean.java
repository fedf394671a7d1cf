package com.garbezo.xiaoba.life.component.bean;

/**
 * The result of the merchant type check.
 */
public class MerchantFlyTypeBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
