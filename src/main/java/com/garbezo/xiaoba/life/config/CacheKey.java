package com.garbezo.xiaoba.life.config;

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

}
