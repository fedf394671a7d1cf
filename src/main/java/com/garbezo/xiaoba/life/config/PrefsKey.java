/*
 * Preference key names kept in one place. Flags and timestamps use fixed strings, while other keys
 * are built by methods at call time from Constants.getEnvPrefix() and, for per-user flags,
 * Constants.getMid(). Because those keys are rebuilt on each call, they follow the current
 * environment and stored user.
 */
package com.garbezo.xiaoba.life.config;

/**
 * 系统里使用到的 Prefs 的 Key 统一维护
 */

public class PrefsKey {

    /**
     * 是否需要更新订单列表
     */
    public static final String NEED_UPDATE_ORDER_LIST = "pref_key_need_update_order_list";

    /**
     * 是否需要更新收藏的商品列表
     */
    public static final String NEED_UPDATE_COLLECT_GOODS = "pref_key_need_update_collect_goods";

    /**
     * 是否需要更新收藏的店铺列表
     */
    public static final String NEED_UPDATE_COLLECT_STORE = "pref_key_need_update_collect_store";

    /**
     * 是否需要更新售后服务列表
     */
    public static final String NEED_UPDATE_AFTERMARKET_LIST = "pref_key_need_update_aftermarket_list";

    /**
     * 公告是否已处理（按环境区分）
     */
    public static String announceHandled() {
        return Constants.getEnvPrefix() + "_pref_key_announce_handled";
    }

    /**
     * 红包是否已处理（按环境和用户区分）
     */
    public static String redPacketHandled() {
        // Under RELEASE with a mid of "42", this yields "release__pref_key_red_packet_handled_42",
        // with a double underscore because the prefix already ends in "_". With no mid stored, the
        // key ends in "handled_" and is the same for every such session.
        return Constants.getEnvPrefix() + "_pref_key_red_packet_handled_" + Constants.getMid();
    }


    /**
     * 今日赚钱是否已处理（按环境和用户区分）
     */
    public static String toadyEarnHandled() {
        return Constants.getEnvPrefix() + "_pref_key_toady_earn_handled_" + Constants.getMid();
    }

    /**
     * 今日赚钱的时间戳（按环境和用户区分）
     */
    public static String todayEarnTimestamp() {
        return Constants.getEnvPrefix() + "_pref_key_today_earn_timestamp_" + Constants.getMid();
    }



    /**
     * 日志上一次上报的时间戳
     */
    public static final String APPLOG_REPORT_TIMESTAMP = "pref_key_applog_report_timestamp";


    /**
     * 首页是否显示 10点的图标
     */
    public static final String HOME_TEN_ICON = "pref_key_home_ten_icon";




}
