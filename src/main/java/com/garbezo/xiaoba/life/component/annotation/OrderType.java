/*
 * String order-type codes kept as compile-time constants, inlined where they are read while the
 * source-retained annotation itself is dropped after compiling. Matching a value against one of
 * them needs the exact text, so case, underscores and hyphens all count: "car-invest" and
 * "car_invest" would be different codes.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    /**
     * 总订单
     */
    String GENERAL_PAY = "general_pay";
    /**
     * 充值
     */
    String RECHARGE_ALL_THREE = "thirdrecharge";

    String BALANCE_RECHARGE = "recharge";

    String RECHARGEMOBILE = "rechargemobile";
    /**
     * 电话簿
     */
    String ADDBROKER = "addbroker";
    /**
     * 商城 线上
     */
    String ONLINE_ORDER = "onorder";
    /**
     * 商城 线下
     */
    String OFFLINE = "declaration_order";
    /**
     * o2o  到店付
     */
    String O2O = "o2o";

    /**
     * 线上拼团订单
     */
    String ONLINE_ORDER_PINTUAN = "onorder_pintuan";

    /**
     * 线上团抢购订单
     */
    String ONLINE_ORDER_TUAN_QIANGGOU = "onorder_tuanqianggou";

    /**
     * 汽车
     */
    String CAR = "car";
    /**
     * These two use hyphens, as do AGENT_SERVICE and TAKEAWAY_ORDER, while most other codes use
     * underscores.
     */
    String CAR_INVEST = "car-invest";
    String CAR_SERVICE = "car-service";
    // 酒店
    String HOTEL = "hotel";
    /**
     * Starts with the HOTEL text, so a prefix test for "hotel" matches both codes.
     */
    String HOTEL_v2 = "hotelv2";
    String AIR = "air";
    String AGENT_SERVICE = "agent-service";

    /**
     * 商户飞升
     */
    String AGENT_QUOTA = "agent_quota";

    /**
     * 开通扫码支付
     */
    String SCAN_PAY = "scanpay";
    String CARD_PAY = "card_pay";
    /**
     * 扫码支付订单类型
     */
    String SCAN_ORDER = "scan_order";
    /**
     * Begins with the full SCAN_ORDER text, so a startsWith check on "scan_order" matches both
     * codes; an equals check separates them.
     */
    String SCAN_ORDER_INTEGRAL = "scan_order_integral";

    /**
     * 机器订单
     */
    String MACHINE_ORDER = "micro_shop";

    /**
     * 余额管理
     */
    String DEBT = "debt";

    /**
     * 合伙人
     */
    String MEMBER_PARTNER = "partner";

    /**
     * 高定业务  推荐/拓展/通用 订单
     */
    String INVEST = "investment";
    /**
     * 用券包购物
     */
    String CARD_BAG = "card_bag";
    /**
     * 增值化
     */
    String CARD_BAG_RECHARGE = "card_bag_recharge";
    /**
     * 增值化
     */
    String CARD_BAG_RECHARGE_RETURN = "card_bag_recharge_return";

    /**
     * 当地代理
     */
    String MERCHANT_AGENT = "fy_agent";

    String DECORATION_CITY_AGENT = "decoration_city_agent";
    /**
     * 消巴飞升
     */
    String MERCHANT_FLY_ORDER = "fy_vip_upgrade";

    String OIL = "oil";

    String SURROGACY = "surrogacy";
    /**
     * CAR_RENTAL is a prefix of the two CAR_RETAL_ values below, and this value is a prefix of
     * SHARED_POWER_IDENTITY and SHARED_POWER_DEPOSIT further down, so prefix matching groups these
     * while equals does not.
     */
    String SHARED_POWER_COMMON = "shared_power";
    String CAR_RENTAL = "car_rental";
    String CAR_RETAL_DEPOSIT = "car_rental_deposit";
    String CAR_RETAL_BALANCE = "car_rental_balance";
    String TAKE_TAXI = "take_taxi";
    String TAKEAWAY_ORDER = "takeaway-order";
    String MEMBER_GRADE = "member_grade";
    /**
     * 开店/成为店长
     */
    String ON_SHOP_DEPOSIT = "on_shop_deposit";
    /**
     * 我是饭店
     */
    String JOHN_SHOP = "join_shop_order";

    String TRAIN_TICKET = "train_ticket";
    String ATTRACTIONS_TICKET = "attractions_ticket";
    String SHARED_POWER_IDENTITY = "shared_power_identity";
    String SHARED_POWER_DEPOSIT = "shared_power_deposit";
    String PAY_MENT = "pay_ment";

    /**
     * All six health codes begin with "health_", four of them ending in "_fee".
     */
    String HEALTH_ORDER = "health_order";
    String HEALTH_AGENT_FEE = "health_agent_fee";
    String HEALTH_PROMOTION_TALENT_FEE = "health_promotion_talent_fee";
    String HEALTH_DEVICE_ORDER_FEE = "health_device_order_fee";
    String HEALTH_DEVICE_DEPOSIT_FEE = "health_device_deposit_fee";
    String HEALTH_PHYSICAL_ORDER = "health_physical_order";

    String JINGDONG = "jingdong";
    String TAOBAO = "taobao";
    /**
     * Every HOUSE_ constant's text starts with "estate_", though the names start with HOUSE.
     */
    String HOUSE_ESTATE_MEMBER = "estate_member_enter";
    String HOUSE_EARNEST = "estate_earnest";

    String HOUSE_PROPERTY = "estate_property";
    String HOUSE_OFFLINE_EARNEST = "estate_offline_subsidy_earnest";
    String HOUSE_STAFF_INSTALMENTS = "estate_staff_instalments";
    String HOUSE_MEMBER_INSTALMENTS = "estate_member_instalments";
    String HOUSE_NEW_HOUSE = "estate_new_house";
    String HOUSE_OLD_HOUSE = "estate_old_house";
    String EXPERT_INTEGRAL = "expert_integral";

}
