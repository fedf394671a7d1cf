/*
 * String constants for the three recharge cycles. Unlike the other annotations here, the values
 * are label text rather than int codes.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe:充值周期
 */

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeCycle {
    String AT_MOMENT = "立即充";
    String HALF_YEAR = "半年充";
    String FULL_YEAR = "一年充";
}
