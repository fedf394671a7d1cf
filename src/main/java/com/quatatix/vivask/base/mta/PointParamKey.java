/*
 * Holds the string keys used as parameter names for tracking points. They cover the minor flag,
 * price and category, placement and request identifiers, cache hits, frequency control, and
 * expiry-reload bookkeeping. Every constant's value is its own name in lowercase, so
 * FEED_PRE_READY_COUNT maps to "feed_pre_ready_count". All members are public static final
 * Strings, with no behaviour.
 */
package com.quatatix.vivask.base.mta;

public class PointParamKey {
    public static final String IS_MINOR = "is_minor";

    /**
     * The leading underscore is part of the key string itself, so lookups must go through this
     * constant and not a retyped "ac_type".
     */
    public static final String _AC_TYPE = "_ac_type";

    public static final String ORIGIN_PRICE = "origin_price";
    public static final String CATEGORY = "category";
    public static final String TYPE = "type";
    public static final String FAST_PKG = "fast_pkg";


    public static final String VID = "vid";
    public static final String DATA = "data";
    public static final String START = "start";
    public static final String CAN_OP = "can_op";

    /**
     * Closing by click and closing after a number of seconds are reported under two separate keys,
     * not one key with a mode value.
     */
    public static final String CLICK_CLOSE_AD = "click_close_ad";
    public static final String SECONDS_CLOSE_AD = "seconds_close_ad";

    public static final String ENABLE_SMALL_WINDOW = "enable_small_window";

    /** 是否非个性化 */
    public static final String IS_UNPERSONALIZED = "is_unpersonalized";

    /** app包名 */
    public static final String APP_PKG_NAME = "app_pkg_name";
    /** 广告位ID */
    public static final String PLACEMENT_ID = "placement_id";
    /** 策略ID */
    public static final String STRATEGY_ID = "strategy_id";
    /** 广告数量 */
    public static final String AD_COUNT = "ad_count";
    /** 请求ID */
    public static final String REQUEST_ID = "request_id";
    /** 个性化过滤条件 */
    public static final String PERSONALIZED_FILTERS = "personalized_filters";
    /** 是否为Programmatic推荐 */
    public static final String PROGRAMMATIC_RECOMMEND = "programmatic_recommend";
    /** 请求场景类型 */
    public static final String REQUEST_SCENE_TYPE = "request_scene_type";
    /** 是否命中缓存 */
    public static final String IS_CACHE = "is_cache";
    /** 原始vid */
    public static final String ORIGIN_VID = "origin_vid";
    /** 广告命中频控分组 */
    public static final String FREQUENCY_CONTROL_LIST = "frequency_control_list";

    /**
     * 追踪id
     */
    public static final String TRACE_ID = "trace_id";

    /**
     * 是否可以过期时二次load
     */
    public static final String CAN_EXPIRE_RELOAD = "can_expire_reload";


    /**
     * 累计过期二次请求次数
     */
    public static final String EXPIRE_RELOAD_COUNT = "expire_reload_count";

    /**
     * 过期时间戳
     */
    public static final String EXPIRE_TIMESTAMP = "expire_timestamp";


    /**
     * APK的Md5
     */
    public static final String APK_MD5 = "apk_md5";

    /**
     * The feed pre-ready and pre-request counters use two distinct keys, so both counts can be
     * carried on the same record.
     */
    public static final String FEED_PRE_READY_COUNT = "feed_pre_ready_count";


    public static final String FEED_PRE_REQUEST_COUNT = "feed_pre_request_count";
}
