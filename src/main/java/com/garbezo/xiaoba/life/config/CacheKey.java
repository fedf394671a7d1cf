package com.garbezo.xiaoba.life.config;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.utils.CacheUtils;

public class CacheKey {
    /**
     * This is read once when the class loads, so switching the environment later does not change
     * these keys. Each key carries this prefix, which keeps each environment's cached entries
     * apart.
     */
    public static final String PREFIX = ServerUrl.getEnvPrefix();
    public static final String APP_CITY_ADDRESS = PREFIX + "app_city_address";

    public static final String AIRPLANE_CITY_ADDRESS = PREFIX + "airplane_city_address";//缓存到达城市
    public static final String HOTEL_CITY_ADDRESS = PREFIX + "hotel_city_address";//缓存到达城市
    public static final String TRAIN_CITY_ADDRESS = PREFIX + "train_city_address";//缓存到达城市
    public static final String ATTRACTIONS_TICKETS_CITY_ADDRESS = PREFIX + "attractions_tickets_city_address";//缓存到达城市
    public static final String APP_CITY_CODE_LOCATION = PREFIX + "city_code_location";//定位城市code


    public static final String GOODS_KEYWORDS = PREFIX + "goods_keywords";//搜索关键词
    public static final String ONLINE_CATEGORY = PREFIX + "online_shop_category";//线上商城缓存
    public static final String OFFLINE_CATEGORY = PREFIX + "offline_shop_category";//线下商铺缓存
    public static final String OFFLINE_CATEGORY_STORE_ALL = PREFIX + "offline_shop_category_store_all";//线下商铺缓存
    public static final String BYN_APP_CITY_ADDRESS = PREFIX + "byn_app_city_address";//保存网易严选选司地址
    /**
     * This key has no PREFIX, so all environments share the same entry.
     */
    public static final String ONLINESHOPPING_JINGDONG_SETTING = "jingdong_setting";//京东缓存


    // Keys of the legacy pages (home data, notices, server config, bank card types, logistics companies).
    public static final String BANNER_HOME = PREFIX + "banner_home";
    public static final String NEW_GOODS_DATA = PREFIX + "new_goods_data";
    public static final String RECOMMEND_GOODS_DATA = PREFIX + "recommend_goods_data";
    public static final String RECOMMEND_STORE_DATA = PREFIX + "recommend_store_data";
    public static final String SYSTEM_NOTICE_LIST = PREFIX + "system_notice_list";
    public static final String SERVER_CONFIG_DATA = PREFIX + "server_config_data";
    public static final String BANKCARD_TYPE_LIST = PREFIX + "bankcard_type_list";
    public static final String LOGISTICS_COMPANY = PREFIX + "logistics_company";

    /**
     * Keys of the logged-in member's own data: they carry the member id (set by switchUser), so
     * members who share the phone do not see each other's entries.
     */
    public static String USER_INDEX_INFO;
    public static String USER_MESSAGE_LIST;
    public static String USER_SHOP_CART_NUMBER;
    public static String USER_SHOP_CART_LIST;

    static {
        switchUser("");
    }

    /**
     * Points the member keys at the given member's entries.
     */
    public static void switchUser(String userId) {
        String userPrefix = PREFIX + "user_" + (userId == null ? "" : userId) + "_";
        USER_INDEX_INFO = userPrefix + "index_info";
        USER_MESSAGE_LIST = userPrefix + "message_list";
        USER_SHOP_CART_NUMBER = userPrefix + "shop_cart_number";
        USER_SHOP_CART_LIST = userPrefix + "shop_cart_list";
    }

    /**
     * Removes the current member's cached entries (on logout).
     */
    public static void clearUserCache() {
        String[] keys = {USER_INDEX_INFO, USER_MESSAGE_LIST, USER_SHOP_CART_NUMBER, USER_SHOP_CART_LIST};
        for (String key : keys) {
            CacheUtils.removeCache(BaseApplication.getContext(), key);
        }
    }
}
