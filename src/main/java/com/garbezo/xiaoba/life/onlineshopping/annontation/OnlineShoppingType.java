/*
 * Int codes for the two shopping platforms; source retention drops the annotation after
 * compilation.
 */
package com.garbezo.xiaoba.life.onlineshopping.annontation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OnlineShoppingType {
    /**
     * 京东
     */
    int JINGDONG =1;

    /**
     * 淘宝
     */
    int TAOBAO = 2;

}
