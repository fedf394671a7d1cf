/*
 * Holds module key strings; SOURCE retention drops the annotation after compiling, while the
 * constants stay usable as compile-time values.
 */
package com.garbezo.xiaoba.life.rechargecenter.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeModule {

    String FARE = "recharge_mobile_fee";
    String FLOW = "recharge_mobile_flow";


    String OIL = "oil";
}
