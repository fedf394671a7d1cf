/*
 * Zero-based positions of the five tabs in the home screen's bottom bar, from HOME at 0 to EARNING
 * at 4.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des :首页底部tab下标
 */


@Retention(RetentionPolicy.SOURCE)
public @interface MainTabIndex {
    int HOME = 0;   //首页
    int IM = 1;
    int LIFE_CIRCLE = 2;
    int MINE = 3;
    int EARNING = 4;


}
