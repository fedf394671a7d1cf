package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Codes run 1 to 10 and none is 0, so an unset int matches no type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SearchDataType {
    /* 商城商品 */
    int GOODS  = 1;
    /* 优选商品 */
    int STORE  = 2;
    /* 线下商品类型 */
    int OFFLINE_STORE   = 3;
    /* 线下city type */
    int OFFLINE_CITY_HISTORY   = 4;
    /* 线下area type */
    int OFFLINE_AREA_HISTORY   = 5;
    /* 汽车services type */
    int CAR_HISTORY_SEARCH   = 6;
    /* 家电services type */
    int ELECTRICAL_SEARCH   = 7;
    /* 超市services type */
    int SUPERMARKET_SEARCH   = 8;
    /* 积分商品services type */
    int INTEGRAL_GOODS_SEARCH   = 9;
    /**
     * This continues the sequence at 10, so the next free value is 11.
     */
    int BUSINESS_SEARCH   = 10;


}
