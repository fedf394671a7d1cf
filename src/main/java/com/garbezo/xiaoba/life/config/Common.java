/*
 * Holds app-wide constants: dialling prefixes, review flags, a provider authority, URL schemes, a
 * contact phone, a cache path and a default avatar URL. It also has several mutable static fields
 * that any code in the process can read and write. Two methods choose a string by the current
 * server environment.
 */
package com.garbezo.xiaoba.life.config;

import android.os.Environment;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;

public class Common {
    //国际电话区号
    public static final String CHINESE_MAINLAND = "+86";//中国大陆
    public static final String HONG_KONG = "+852";//中国香港
    public static final String AO_MEN = "+853";//中国澳门
    public static final String TAI_WAN = "+886";//中国台湾
    //华为是否在审核 true 是  false 否
    public static final boolean isHuaweiReview = true;
    //小米是否在审核 true 是  false 否
    public static final boolean isXiaomiReview = false;
    //OPPO是否在审核
    public static final boolean isOppoReview = false;
    public static final String AUTHORITY_USER = "com.garbezo.xiaoba.life.user.provider.UserProvider";
    public static final String ACTION_SHARE_SUCCESS_NOTICE = "goods_share_success_notice";
    //微信支付url
    public static final String SCHEME_MEDICAL = "weixin://wap/pay?";
    public static final String SCHEME = "xblife://";

    /**
     * These fields are mutable statics, so a write by any code changes the value for every reader
     * in the process, with no locking.
     */
    public static String newNersion = "";
    public static boolean isHDEnv = false;//是否是化兜环境
    public static boolean isAnchor = false;//是否是主播
    public static boolean isHardCodeWork = false;//是否使用硬编码
    /**
     * 拓展参数
     */
    public static String type = "";
    public static String userName = "";
    public static String idCard = "";
    public static String device_id = "";
    public static final String CUSTOMER_SERVICE_PHONE = "400-0000-000";
    public static final boolean isTestAppInstallList = false;
    /**
     * Computed once, when the class loads, from the external storage directory at that moment.
     */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory() + "/xbsj/.cache/";
    /**
     * 默认头像
     */
    public static final String NETWORK_DEFAULT_HEADER = "http://others.qiniudns.vendor.example/ic_img_head.png";

    /**
     * 环境名称
     */
    public static String envPrefix() {
        // Starts empty and has no default branch, so an environment value outside the four cases
        // yields an empty prefix.
        String envPrefix = "";
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                envPrefix = "mock_";
                break;
            case ServerEnvironment.TEST:
                envPrefix = "test_";
                break;
            case ServerEnvironment.PREVIEW:
                envPrefix = "preview_";
                break;
            case ServerEnvironment.RELEASE:
                envPrefix = "release_";
                break;
        }
        return envPrefix;
    }

    /**
     * 融云密匙
     */
    public static String getRyAppkey() {
        // PREVIEW reuses the TEST key. An environment value outside the four cases returns the
        // empty string, because there is no default branch.
        String ryAppkey = "";
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                ryAppkey = "RONGCLOUD_APP_KEY_DEV";
                break;
            case ServerEnvironment.TEST:
                ryAppkey = "RONGCLOUD_APP_KEY_TEST";
                break;
            case ServerEnvironment.PREVIEW:
                ryAppkey = "RONGCLOUD_APP_KEY_TEST";
                break;
            case ServerEnvironment.RELEASE:
                ryAppkey = "RONGCLOUD_APP_KEY_RELEASE";
                break;
        }
        return ryAppkey;
    }

}
