/*
 * Int codes for the two oil card types, PETROLEUM 1 and SINOPEC 2. SOURCE retention drops the
 * annotation at compile time.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe:卡类型
 */

@Retention(RetentionPolicy.SOURCE)
public @interface CardType {
    int SINOPEC = 2;     //中石化
    int PETROLEUM = 1;   //中石油
}
