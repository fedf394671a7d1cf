/*
 * Holds the base addresses and page paths of the web applets. Each applet has four bases, one per
 * server environment: release, preview, test and mock. Release bases use https and the others use
 * http. The service picks one base by the current environment and joins it directly to a page path
 * from the same group, then adds the query parameters.
 */
package com.garbezo.xiaoba.life.applets.constant;

public interface AppletsUrl {

    String ONLINE_BASE_RELEASE = "https://online-h5.mallapp.example/";

    String ONLINE_BASE_PREVIEW = "http://online-h5.pre.mallapp-stage.example/";

    String ONLINE_BASE_TEST = "http://online-h5.test.mallapp-stage.example/";

    String ONLINE_BASE_MOCK = "http://online-h5.dev.mallapp-stage.example/";

    /**
     * Online page paths are joined with the ONLINE_BASE_* values by getUrl.
     */
    String ONLINE_HOME = "online/home";

    String ORDER_LIST = "online/orderlist";

    String ORDER_DETAIL = "online/orderdetail";

    String SALE_LIST = "online/salelist";

    String SALE_DETAIL = "online/saledetail";

    String MALL_LIST = "online/malllist";

    String SHOP_INFO = "online/shopmessage";

    /**
     * This is the only path that already contains a query, so anything appended to it must start
     * with "&" rather than "?".
     */
    String RETURN_ADDRESS = "online/returnaddress?pagetype=0";

    // --------------------------------------------------------------------------------------------

    String OFFLINE_BASE_RELEASE = "https://merchant-h5.mallapp.example/";

    /**
     * The OFFLINE_* paths below are joined with these merchant bases by getOfflineUrl.
     */
    String OFFLINE_BASE_PREVIEW = "http://merchant-h5.pre.mallapp-stage.example/";

    String OFFLINE_BASE_TEST = "http://merchant-h5.test.mallapp-stage.example/";

    String OFFLINE_BASE_MOCK = "http://merchant-h5.dev.mallapp-stage.example/";

    String OFFLINE_HOME = "storehouse/home";

    String OFFLINE_VERIFICATION = "storehouse/writeoffgood";

    String OFFLINE_SUPERMARKET = "supermarket/index";

    // --------------------------------------------------------------------------------------------

    String STORE_BASE_RELEASE = "https://store-h5.mallapp.example/";
    /**
     * The STORE_* bases are chosen by getStoreUrl.
     */
    String STORE_BASE_PREVIEW = "http://store-h5.pre.mallapp-stage.example/";
    String STORE_BASE_TEST = "http://store-h5.test.mallapp-stage.example/";
    String STORE_BASE_MOCK = "http://store-h5.dev.mallapp-stage.example/";
    String STORE_HOME = "store/home";
    String STORE_SCANNING_RESULT = "storehouse/scanningresult";


    // --------------------------------------------------------------------------------------------

    String MICRO_SHOP_BASE_RELEASE = "https://micro-merchant-app.mallapp.example/";
    String MICRO_SHOP_BASE_PREVIEW = "http://micro-merchant-app.pre.mallapp-stage.example/";
    String MICRO_SHOP_BASE_TEST = "http://micro-merchant-app.test.mallapp-stage.example/";
    String MICRO_SHOP_BASE_MOCK = "http://micro-merchant-app.dev.mallapp-stage.example/";
    /**
     * This path is the bare page name, so the micro shop home address is just the base followed by
     * "index".
     */
    String MICRO_SHOP_HOME = "index";

    // --------------------------------------------------------------------------------------------

    String HEALTH_SHOP_BASE_RELEASE = "https://health-h5.mallapp.example/";
    String HEALTH_SHOP_BASE_PREVIEW = "http://health-h5.pre.mallapp-stage.example/";
    String HEALTH_SHOP_BASE_TEST = "http://health-h5.test.mallapp-stage.example/";
    String HEALTH_SHOP_BASE_MOCK = "http://health-h5.dev.mallapp-stage.example/";
    /**
     * Joined with the HEALTH_SHOP_BASE_* values by getHealthShopUrl.
     */
    String HEALTH_SHOP_HOME = "healthmerchant/readagreement";


    // --------------------------------------------------------------------------------------------
    String MEMBER_SERVICE_CENTER_BASE_RELEASE = "https://balance.mallapp.example/";
    String MEMBER_SERVICE_CENTER_BASE_PREVIEW = "http://balance.pre.mallapp-stage.example/";
    String MEMBER_SERVICE_CENTER_BASE_TEST = "http://balance.test.mallapp-stage.example/";
    String MEMBER_SERVICE_CENTER_BASE_MOCK = "http://balance.dev.mallapp-stage.example/";
    /**
     * Joined with the MEMBER_SERVICE_CENTER_BASE_* values by getMemberServiceCenterUrl, although
     * its name does not share their prefix.
     */
    String COMMUNITY_CENTER = "community/index";
}
