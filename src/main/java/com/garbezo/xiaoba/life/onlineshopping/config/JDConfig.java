package com.garbezo.xiaoba.life.onlineshopping.config;

import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;

/**
 * Address rules of the JD pages under the names this module uses. The rules are the ones of the
 * legacy trade module (module.trade.config.JDConfig), so both JD web pages treat addresses alike.
 */
public class JDConfig {

    /** Banners to remove: {address regex or "*" (every page), script to run}. */
    public static final String[][] BANNER_RULES = com.garbezo.xiaoba.life.module.trade.config.JDConfig.BannerRules;

    /** JD login pages. */
    public static final String[] LOGIN_URL_REGEX = com.garbezo.xiaoba.life.module.trade.config.JDConfig.LoginUrlRegex;

    /** Goods detail pages: /product/ID.html. */
    public static final String[] PRODUCT_URL_REGEX = com.garbezo.xiaoba.life.module.trade.config.JDConfig.ProductUrlRegex;

    /** Older goods detail pages: wareId=ID. */
    public static final String[] PRODUCT_WARE_URL_REGEX = com.garbezo.xiaoba.life.module.trade.config.JDConfig.ProductWareUrlRegex;

    /** Goods detail pages of JD's global shop. */
    public static final String[] PRODUCT_HK_URL_REGEX = com.garbezo.xiaoba.life.module.trade.config.JDConfig.ProductHKUrlRegex;

    /** Order detail, payment and payment result pages. */
    public static final String[] ORDER_PAY_URL_REGEX = com.garbezo.xiaoba.life.module.trade.config.JDConfig.OrderPayUrlRegex;

    private JDConfig() {
    }

    /** The goods detail address of a goods id. */
    public static String productUrl(String productId) {
        return com.garbezo.xiaoba.life.module.trade.config.JDConfig.productUrl(productId);
    }

    /**
     * The union address with the member id attached, so the order's rebate goes to the member: the signed-in
     * member of this app (the legacy rule reads the v1 layer's member id).
     */
    public static String customInfoUrl(String url) {
        UserInfoBean user = UserServiceUtils.obtainUserInfo();
        if (user == null) {
            return url;
        }
        return com.garbezo.xiaoba.life.module.trade.config.JDConfig.customInfoUrl(url, String.valueOf(user.getId()));
    }
}
