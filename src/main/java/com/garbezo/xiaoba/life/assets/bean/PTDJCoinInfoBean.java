/*
 * Holds the freeze_coin amount as a boxed Double, so callers get null rather than 0 when the key
 * is missing.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 *  普通冻结配置信息
 */

public class PTDJCoinInfoBean {

    /**
     * freeze_coin : 50.00
     */

    private Double freeze_coin;

    public Double getFreeze_coin() {
        return freeze_coin;
    }

    public void setFreeze_coin(Double freeze_coin) {
        this.freeze_coin = freeze_coin;
    }
}
