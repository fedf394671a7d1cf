/*
 * String keys for app modules in mixed formats: Chinese-text labels, slash-separated routes, one
 * custom-scheme URI, path-with-query strings and numbers held as text. Matching needs the exact
 * text via equals, since case, separators and query parts all count.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModuleType {

    String HOME_MORE = "更多";
    String CHARGE = "充值中心";
    String COME_CHECK_OUT = "来探呗";
    String TAKE_OUT = "takeout/take_out";
    String GARBEZO_SHARED_POWER = "充电";
    String GARBEZO_TRAIN_TICKETS = "火车票";
    /**
     * The only value here carrying a scheme prefix; the other route keys are bare paths.
     */
    String GARBEZO_DECORATE = "xblife://browser/decorate/home";
    String SHARE_STORE = "共享饭店";
    /**
     * The shopid digits in these three (6, 5, 8) equal the text of XB_JEWEL, XB_COSTUME and
     * XB_HOME_THREE_YEAR, yet each is a separate literal, so editing one leaves the other
     * unchanged.
     */
    String XIAOBAZHUBAO = "causesuper?shopid=6";
    String XIAOBAFUSHI = "causelectric?shopid=5";
    String THIRDYEAR = "thirdYear?shopid=8";
    String GARBEZO_HEALTH = "小巴康养";
    String CAR_2 = "汽车2.0";
    String O2O = "线下";
    /**
     * Numbers stored as text: they compare as strings, and sorted as text "10" comes before "2".
     */
    String XB_SUPERMARKET = "1";
    String XB_ELECTRICAL = "2";
    String XB_MEDICAL = "3";
    String XB_COSTUME = "5";
    String XB_JEWEL = "6";
    String XB_HOME_IMPROVEMENT = "7";
    String XB_HOME_THREE_YEAR = "8";
    String XB_NEW_BUSINESS = "10";
    String GARBEZO_HOTEL = "小巴酒店";
    String GARBEZO_MEITUAN_OPTIMIZATION = "美团买菜";
    String GARBEZO_MEDICINE = "销巴药房";
    String LIVING_PAYMENT = "livingpayment/living/payment/home";
    String GARBEZO_HOUSE = "house/index";
    String ATTRACTIONS_TICKETS = "attractionstickets/main";

    /* 第三方模块 */
    String THREE_MALL = "threemall/three/mall/home";
    String THREE_MALL_TB = "threemall/three/mall/taobao";
    String THREE_MALL_JD = "threemall/three/mall/jingdong";
    String THREE_MALL_PDD = "threemall/three/mall/pinduoduo";
    String THREE_MALL_MAIN_PDD = "threemall/three/mall/main/pinduoduo";
    String THREE_OIL = "oil";
    String THREE_FEE = "recharge_mobile_fee";
    String THREE_FLOW = "recharge_mobile_flow";
    String THREE_HOTEL = "hotel";
    String THREE_AIR = "air";
    String THREE_TAXI = "caocao";

    String THREE_TEX_OIL = "油卡";
    String THREE_TEX_FEE = "话费";
    String THREE_TEX_FLOW = "流量";
    String THREE_TEX_INVEST = "投资";
    String THREE_TEX_HOTEL = "酒店住宿";
    String THREE_TEX_AIR = "机票";
    String THREE_TEX_TAXI = "销巴打车";

    String THREE_SHOPPING_ESTATE = "地产专区";
    String THREE_SHOPPING_TAOBAO = "淘宝";
    String THREE_SELF_SUPER = "超市";
    String THREE_SELF_ELECTRIC = "电器";
    /**
     * Same text as OrderType.INVEST, but a separate constant.
     */
    String THREE_INVEST = "investment";
    String THREE_MEDICAL = "医药";


    String THREE_MALL_MAIN_PINDD = "threemall/three/mall/main/pinduoduo";
    String THREE_MALL_PINDD = "threemall/three/mall/pinduoduo";
}
