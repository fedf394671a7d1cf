package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention drops the annotation at compile time. The members stay compile-time int
 * constants; type codes run 1 to 10.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FeatureType {
    // 1:网页 2:分类 3:充值 4:租车  5:淘宝  6:京东 7:酒店 8:机票 9:积分商城 10:超市商城
    int Url = 1;
    int Category = 2;
    int Recharge = 3;
    int Car = 4;
    int Taobao = 5;
    int JingDong = 6;
    int Hotel = 7;
    int AirTicket = 8;
    int IntegralMall = 9;
    int SuperMarket = 10;
}
