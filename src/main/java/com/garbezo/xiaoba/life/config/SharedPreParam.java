/*
 * Collects the string keys the app uses to store and look up values in its preferences and caches,
 * so every reader and writer of a value shares one constant. Each constant's value is its own name
 * in lower case. Renaming a value strands any data already stored under the old key.
 */
package com.garbezo.xiaoba.life.config;

/**
 * Keys of the values the app keeps in its preferences (PreferencesUtil, SPUtils) and caches.
 */
public class SharedPreParam {

    public static final String ACCOUNT_BELONG = "account_belong";
    /**
     * The *_LAST_NOTICE_ID keys follow one pattern with one key per page, so a new page needs its
     * own key rather than sharing one, or pages would overwrite each other's value.
     */
    public static final String ATTRACTIONS_TICKETS_HOME_LAST_NOTICE_ID = "attractions_tickets_home_last_notice_id";
    public static final String FIRST_OPENNOTIFICATION_TIME = "first_opennotification_time";
    public static final String INDEX_NOTICE = "index_notice";
    public static final String JUMP_UPDATE_VERSION = "jump_update_version";
    public static final String LAST_ENTER_TIME = "last_enter_time";
    public static final String LIVING_PAYMENT_FIRST_GUIDE = "living_payment_first_guide";
    public static final String LIVING_PAYMENT_LAST_NOTICE_ID = "living_payment_last_notice_id";
    public static final String MEITUAN_OPTIMIZATION_LAST_NOTICE_ID = "meituan_optimization_last_notice_id";
    public static final String SHOPCARTFRAGMENT = "shopcartfragment";
    public static final String TAKEOUT_LAST_NOTICE_ID = "takeout_last_notice_id";
    public static final String TAKE_TAXI_FREE_DUTY = "take_taxi_free_duty";
    public static final String TAKE_TAXI_USE_MICRO_COIN = "take_taxi_use_micro_coin";
    public static final String THREE_MALL_INTEREST_LABEL = "three_mall_interest_label";
    public static final String THREE_MALL_LAST_NOTICE_ID = "three_mall_last_notice_id";
    public static final String THREE_MALL_LUCKY_BAG = "three_mall_lucky_bag";
    public static final String THREE_MALL_PDD_SUPER_PACKET = "three_mall_pdd_super_packet";
    /**
     * The THREE_MALL_SETTING_* keys belong together; keep any new setting of that page under the
     * same prefix.
     */
    public static final String THREE_MALL_SETTING_PAGE_ENTER = "three_mall_setting_page_enter";
    public static final String THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION = "three_mall_setting_personalized_recommendation";
    public static final String THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP = "three_mall_setting_personalized_recommendation_jump";
    public static final String TRAIN_HOME_LAST_NOTICE_ID = "train_home_last_notice_id";
    /**
     * Unlike these final keys, WAIMAIURL below is a mutable static value, not a key.
     */
    public static final String WX_PRE_ID = "wx_pre_id";

    /** Take-out page url handed from a push message to the applets screen; "" when none. */
    public static String WAIMAIURL = "";
}
