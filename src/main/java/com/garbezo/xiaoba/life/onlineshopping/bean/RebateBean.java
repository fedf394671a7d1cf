package com.garbezo.xiaoba.life.onlineshopping.bean;

/**
 * Whether a Taobao goods item earns a rebate ("1").
 */
public class RebateBean {
    private String is_rebate;

    public String getIs_rebate() {
        return is_rebate;
    }
}
