/*
 * Integer event codes, one per named event, held as compile-time constants that are inlined
 * wherever they are read. No two constants here share a value, so each number picks out exactly
 * one event. The values are not listed in numeric order; they form scattered groups between 1 and
 * 129, plus 890.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention discards the annotation after compiling, but its int fields stay implicitly
 * public static final constants, so a changed value reaches only classes recompiled against it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventType {

    /**
     * This run climbs by one per line from 100 to 129; 130 is the lowest unused value above it.
     */
    int DECORATE_BACK_ON = 100;
    int DECORATE_BACK_OFF = 101;
    int PINTUAN_TIXING = 102;
    int WALLET_REFRESH = 103;
    int CREATE_WALLET_REFRESH = 104;
    int WALLET_TO_BANK = 105;
    int NEW_EARNING_FRAGMENT_GUIDE = 106;
    int THREE_MALL_AFTER_DELETE_ORDER = 107;
    int EARNING_SIGN_IN_AND_PLAY_FULLSCREENAD = 108;
    int SMART_RETAIL_VENDING = 109;
    int SMART_RETAIL_BAR_CODE = 110;
    int FINISH_LOGOUT = 111;
    int INVOICE_TITLE_INFO = 112;
    int ATTRACTIONS_TICKETS_UPDATE_TOURIST_MSG = 113;
    int ATTRACTIONS_TICKETS_CLOSE_TICKETS_DETAILS_ACTIVITY = 114;
    int ATTRACTIONS_TICKETS_CLOSE_TICKETS_AND_SCENICSPOT_DETAILS_ACTIVITY = 115;
    int ATTRACTIONS_TICKETS_CHECK_TAB_HOME = 116;
    int ATTRACTIONS_TICKETS_CLOSE_TICKETS_ORDER_ACTIVITY = 117;
    int ATTRACTIONS_TICKETS_REFRESH_ORDER_LIST = 118;
    int ATTRACTIONS_TICKETS_REFRESH_ORDER_DETAILS_ACTIVITY = 119;
    int ATTRACTIONS_TICKETS_CLOSE_ORDER_DETAILS_ACTIVITY = 120;
    int LIVE_ENDS = 121;
    int ADDRESS_INFO = 122;
    int AGAIN_BIND_PHONE_USER_INFO_REFRESH = 123;
    int CONTRACT_FINISH_TO_BACK = 124;
    int CLOSE_RAISE_VIEW = 125;
    int SHOW_RAISE_VIEW = 126;
    int RAISE_CLICK_COUNT = 127;
    int FACE_ID_FINISH = 128;
    int ANDROID_LOCATION_ADDRESS = 129;

    /*火车票*/
    int TRAIN_CHECK_TAB_HOME = 99;
    /**
     * Train codes occupy 95 to 98 here, 99 just above and 91 to 94 further down.
     */
    int TRAIN_CHOSSE_CONTACT_INFORMATION = 95;
    int TRAIN_CHOSSE_PASSENGERS = 96;
    int TRAIN_REFRESH_NUMBER_DETAILS_CHECKED_PASSENGER_LIST = 97;
    int TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY = 98;

    // USER_INFO_REFRESH 用户信息改变通知
    int USER_INFO_REFRESH = 5;
    /* 联盟子tab切换 */
    int CHECK_TAB_EARNING = 20;
    int CHECK_TAB_MINE = 44;


    int APNG_LOAD_FAIL = 53;
    int LIVING_PAYMENT_UNIT_UPDATE = 88;
    int SHARED_POWER_PAY_SUCCESS = 80;
    int SHARED_POWER_PAY_CANCEL = 81;
    int SHARED_POWER_ORDER_REFRESH = 82;
    int SHARED_POWER_ORDER_DETAILS_REFRESH = 83;
    int SHARED_POWER_ORDER_LIST_FINISH = 84;
    /**
     * Its value, 890, lies outside the 80–87 span the other SHARED_POWER_ codes use.
     */
    int SHARED_POWER_USEING_ORDER_FINISH = 890;
    int SHARED_POWER_ADD_DEVICE_REFRESH = 85;
    int SHARED_POWER_CHOOSE_ADDRESS_REFRESH = 86;
    int SHARED_POWER_PARTNER_PAYMENT = 87;
    int TRAIN_CORRESPONDING_CODE = 91;
    int TRAIN_CORRESPONDING_CODE_FAILED = 92;
    int TRAIN_REFRESH_PASSENGER_LIST = 93;
    int TRAIN_CHOSSE_PICTURE = 94;
    int CAR_AUTH_CALLBACK = 89;
    int PAY_IMMEDIATELY_CLEAN = 90;
    int FINISH_BROWSER_RECHARGE_PAGE = 50;
    int FINISH_BROWSER_THREE_YEAR_SUPPLIER_PAGE = 74;
    int TAKEOUT_ORDER_TYPE_CHANGE = 75;
    int INVOICE_HISTORY_RECORD = 76;
    int INVOICE_PERSON_OR_COMPANY = 77;
    int THREE_MALL_ORDER_TYPE_CHANGE = 78;
    int INVOICE_FINISH = 35;
    int COMPLAINT_SUBMISSION = 38;
    int SUBMIT_APPLY_SUCCESS = 37;
    int DO_LOGIN_SUCCESS = 39;
    int MINE_TEAM_MEMBER_ORDER = 40;
    int MINE_TEAM_SHOP_ORDER = 52;
    int MINE_ASSETS_DETAIL_TYPE_ID_EVENT = 41;
    int MINE_ASSETS_DETAIL_TYPE_NAME_EVENT = 42;
    int MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT = 43;
    int BALANCE_TRANSFER_SUCCESS = 36;
    int OFFLINE_CITY = 1;
    int MALL_ORDER = 3;
    int MINE_COLLECT = 4;
    int COIN_WITHDRAW_SUCCESS = 16;
    int CHANGE_BANNER_BG = 19;
    int FOLLOW_SHOP_OPERATE = 18;
    int FRESH_ADDRESS = 21;
    int FRESH_HOTEL_ORDER_LIST = 23;
    int COMMON_SCHEME = 24;
    int FINISH_THREE_RECHARGE_PAGE = 17;
    int OFFLINE_AREA = 2;
    int BALANCE_RECHARGE_SUCCESS = 10;
    int FINISH_SELECT_PAY = 11;
    int FINISH_SETTING_MAIN_PAGE = 12;
    int FINISH_UNBINDING_PAGE = 13;
    int REFRESH_SHOPCART_LIST = 14;
    int REFRESH_MALL_ORDER_LIST = 15;
    /**
     * CHECK_TAB_HOME (8), TRAIN_CHECK_TAB_HOME (99) and ATTRACTIONS_TICKETS_CHECK_TAB_HOME (116)
     * are three separate codes, so matching one of them does not match the others.
     */
    int CHECK_TAB_HOME = 8;
    int CHECK_TAB_LIFECIRCLE = 9;
    int AFTERSALE_LIST_REFRESH = 6;
    int BANK_ALIPAY_BINDING_STATE = 7;
    int MINE_ESTATE_EVENT = 46;
    /* 提现成功  */
    int BALANCE_WITHDRAW_SUCCESS = 45;
    // 分享赚钱签到任务成功
    int EARNING_SIGN_IN = 47;
    // 分享赚钱分享任务成功
    int EARNING_SHARE_SUCCESS = 48;
    // webview关闭
    int COMMON_BROWSER_FINISH = 22;
    int FRESH_WEIXIN = 57;
    int TAKE_TAXI_PAY_SUCCESS = 58;
    /**
     * PAY_SUCCESS (59) is separate from TAKE_TAXI_PAY_SUCCESS (58) and SHARED_POWER_PAY_SUCCESS
     * (80); a check against 59 alone sees neither of the other two.
     */
    int PAY_SUCCESS = 59;
    int PAY_BACK = 60;
    /* 是否返回 */
    int IS_GOBACK = 61;
    int FINISH_OFFLINE_DETAILS = 62;
    /* 更新联系人信息 */
    int CALL_UPDATE_CONTACT_INFO = 63;
    int SEARCH_BACK_HOME = 55;
    /* 顺风车航班详情返回时间 */
    int TAKE_TAXI_FLIGHT_PICK_UP = 54;
    /* 选择打车车型 */
    int TAKE_TAXI_CHOOSE_CAR_TYPE = 51;
    //third  mall
    int THREE_MALL_INIT_APP_BAR = 64;
    /**
     * The THREE_MALL_ codes here take 64 to 70 and 72; THREE_MALL_ORDER_TYPE_CHANGE (78) and
     * THREE_MALL_AFTER_DELETE_ORDER (107) lie elsewhere.
     */
    int THREE_MALL_AUTH_LIST = 65;
    int THREE_MALL_HOME_SWITCH = 66;
    int THREE_MALL_SELECT_GOODS = 67;
    int THREE_MALL_INTEREST_CLASSIFY = 68;
    int THREE_MALL_INTEREST_BRAND = 69;
    int THREE_MALL_AUTH_TAOBAO = 70;
    int THREE_MALL_SYNCHRONIZATION_ORDER = 72;

    // third air
    int THREE_AIR_WEBVIEW = 32;
    // third hotel
    int THREE_HOTEL_BOOKING = 30;

    int THREE_LOCATION_ADDRESS = 31;

    /**
     * Values still free below 100 are 25–29, 33, 34, 49, 56, 71 and 79; a new code must avoid
     * every value already listed.
     */
    int FINISH_IMMEDIATELY_PAY = 73;
}
