/*
 * Zero-based tab positions, 0 to 2, for the ordinary shop screen; the annotation is kept only in
 * source.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des :普通商城tab下标
 */


@Retention(RetentionPolicy.SOURCE)
public @interface OrdinaryShopTabIndex {
    int ORDINAEY_SHOP_HOME = 0;
    int ORDINAEY_SHOP_ALL_GOODS = 1;
    int ORDINAEY_SHOP_SORT = 2;


}
