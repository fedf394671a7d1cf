/*
 * Collects the URL rules used to check JD web pages. There are banner-hiding scripts keyed by a
 * whole-URL regex or "*", and regex lists for login, third-party login, product, overseas product
 * and order or payment pages. In the product patterns, group 1 captures the numeric product id.
 * Two helpers build a product page address from an id and add the member's customerinfo parameter
 * to an affiliate link.
 */
package com.garbezo.xiaoba.life.module.trade.config;

import android.net.Uri;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.config.Constants;

/**
 * 京东页面的地址规则。Every regex is used with String.matches, so it has to match the whole URL.
 */
public class JDConfig {

    /**
     * 要清理的页面横幅：{地址正则或"*"(所有页面), 执行的JS}
     */
    public static final String[][] BannerRules = {
            // 顶部"打开京东APP"的下载横幅
            {"*", "var ids=['downloadAppPlugIn','m_common_tip','mCommonTip'];"
                    + "for(var i=0;i<ids.length;i++){var e=document.getElementById(ids[i]);if(e){e.style.display='none';}}"},
            // 底部"打开京东APP"的悬浮按钮
            {".*\\.jd\\.com.*", "var es=document.querySelectorAll('.download-pannel,.jd-app-tips,.bottom-download');"
                    + "for(var i=0;i<es.length;i++){es[i].style.display='none';}"}
    };

    /**
     * 京东登录页
     */
    public static final String[] LoginUrlRegex = {
            ".*plogin\\.m\\.jd\\.com/user/login.*",
            ".*passport\\.m\\.jd\\.com/user/login.*"
    };

    /**
     * 京东页面里的QQ登录
     */
    public static final String[] QQLoginUrlRegex = {
            ".*plogin\\.m\\.jd\\.com/cgi-bin/ml/qqlogin.*",
            ".*graph\\.qq\\.com/oauth.*"
    };

    /**
     * 商品详情页：/product/商品ID.html
     */
    public static final String[] ProductUrlRegex = {
            ".*item\\.m\\.jd\\.com/product/(\\d+)\\.html.*"
    };

    /**
     * 旧版商品详情页：wareId=商品ID
     */
    public static final String[] ProductWareUrlRegex = {
            ".*item\\.m\\.jd\\.com/ware/view\\.action.*wareId=(\\d+).*"
    };

    /**
     * 全球购商品详情页
     */
    public static final String[] ProductHKUrlRegex = {
            ".*mitem\\.jd\\.hk/product/(\\d+)\\.html.*",
            ".*item\\.m\\.jd\\.hk/product/(\\d+)\\.html.*"
    };

    /**
     * 订单详情页、在线支付页、货到付款页、支付完成页
     */
    public static final String[] OrderPayUrlRegex = {
            ".*wqs\\.jd\\.com/order/n_detail.*",
            ".*p\\.m\\.jd\\.com/norder/order\\.action.*",
            ".*pay\\.m\\.jd\\.com/.*",
            ".*p\\.m\\.jd\\.com/norder/.*(success|finish).*"
    };

    /**
     * The class only holds constants and static helpers, so it cannot be instantiated.
     */
    private JDConfig() {
    }

    /**
     * 商品详情页地址
     */
    public static String productUrl(String productId) {
        // productId goes into the path as given, so it should be the bare digits that group 1 of a
        // product pattern captures; for example "100" gives a path ending in /product/100.html.
        return "https://item.m.jd.com/product/" + productId + ".html";
    }

    /**
     * 在联盟分销地址上带上自定义参数（会员ID），订单返利据此归属到会员
     */
    public static String customInfoUrl(String url) {
        // Takes the current member id from Constants; use the two-argument form to attach a
        // different id.
        return customInfoUrl(url, Constants.getMid());
    }

    /** The union address with the given member id attached. */
    public static String customInfoUrl(String url, String memberId) {
        // A null or empty url is returned unchanged, so callers get back exactly what they passed.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // appendQueryParameter encodes the id and adds it after any existing query; for example a
        // link ending in ?x=1 becomes ?x=1&customerinfo=42 for member 42.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("customerinfo", memberId)
                .build()
                .toString();
    }
}
