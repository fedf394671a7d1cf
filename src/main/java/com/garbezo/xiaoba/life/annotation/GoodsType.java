/*
 * String codes for goods categories, "0" for ordinary through "5" for group-buy; the annotation is
 * kept only in source, so it leaves no mark in class files.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des :商品分类注解
 */


@Retention(RetentionPolicy.SOURCE)
public @interface GoodsType {
    String ORDINARY_GOODS = "0";   //普通商品
    String INTEGRAL_GOODS = "1";   //积分商品
    String ACTIVITY_GOODS = "2";   //活动商品
    String THREE_GOODS = "3";      //3彩商品
    String EQUIPMENT_GOODS = "4";      //装备商品
    String PINTUAN_GOODS = "5";      //拼团


}
