/*
 * Source-only int constants for the goods types carried on recharge orders: fare recharge and data
 * flow recharge.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GoodsType {

    /**
     * 话费充值
     */
    int FARE = 1;
    /**
     * 流量充值
     */
    int FLOW = 2;
}
