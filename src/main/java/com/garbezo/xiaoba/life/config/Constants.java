/*
 * Central static configuration for the app. Server-dependent base URLs and keys are picked by
 * switching on MyApplication.SERVER_ENV. Thin getter/setter pairs persist login and user state
 * through PrefUtils. Most stored values share one preference namespace across environments, but
 * the image domain and dyfoo config keys carry the getEnvPrefix() prefix, so each environment
 * reads its own copy. baseImageUrl reads that stored image domain first and falls back to a
 * built-in host per environment. Initializing the class runs static initializers that touch
 * external storage and MyApplication.getContext(), so the application context must exist before
 * any method here is first called.
 */
package com.garbezo.xiaoba.life.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.response.UserIndexResponse;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.RandomUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.io.File;
import java.util.UUID;

public class Constants {

    /**
     * Dubug 日志标签
     */
    public static final String LOG_TAG = "shall-buy";


    /**
     * 生活商城包名，目前是硬编码到代码里
     */
    public static final String PACKAGE_LIFE_STORE = "com.garbezo.lifestore";


    // 公司客服电话
    public static final String COMPANY_SERVICE_PHONE = "400-1234-567";

    /**
     * 是否启用二维码支付
     */
    public static final boolean ISENABLE_PAY_QRCDOE = false;

    // 七陌系统 access id
    public static final String QM_ACCESS_ID = "YOUR_QM_ACCESS_ID";
    // ry appkey
    public static String getRyAppkey() {
        // The switch has no default, so the result stays empty when SERVER_ENV matches none of the
        // three cases; TEST and PREVIEW both yield the same key.
        String ry_appkey = "";
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                ry_appkey = "YOUR_RY_APPKEY_TEST";
                break;
            case ServerEnvironment.PREVIEW:
                ry_appkey = "YOUR_RY_APPKEY_TEST";
                break;
            case ServerEnvironment.RELEASE:
                ry_appkey = "YOUR_RY_APPKEY_PROD";
                break;
        }
        return ry_appkey;
    }


    /**
     * 应用内截屏的相关参数
     */
    public static final String QRCODE_SCREEN_SHOT_DIR = Environment.getExternalStorageDirectory()
            + File.separator + "Android截屏";
    public static final String QRCODE_SCREEN_SHOT_NAME = "screenshot.png";


    /**
     * 根据环境获取指定前缀
     * - debug_， preview_， release_
     */
    @NonNull
    public static String getEnvPrefix() {
        // The result is empty when no case matches, and callers that prepend it to preference keys
        // then use the bare key. For example, getImageDomain would read "image_domain" instead of
        // "release_image_domain".
        String prefix = "";
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                prefix = "debug_";
                break;
            case ServerEnvironment.PREVIEW:
                prefix = "preview_";
                break;
            case ServerEnvironment.RELEASE:
                prefix = "release_";
                break;
        }
        return prefix;
    }

    /**
     * This default cache directory under external storage is evaluated at class load, before the
     * static block below may replace it.
     */
    public static String CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator + "xbsj" + File.separator + ".cache" + File.separator;
    static {
        // When external storage is not mounted, the app's internal cache directory is used
        // instead, keeping the trailing separator so callers can append a file name directly. This
        // runs once per process, so a later mount or unmount does not change the chosen path.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CACHE_PATH = MyApplication.getContext().getCacheDir().getAbsolutePath() + File.separator;
        }

    }

    /**
     * 图片Host
     */
    public static String baseImageUrl() {
        // A domain saved through setImageDomain for the current environment wins; only an empty or
        // missing value falls back to the built-in host.
        String url = getImageDomain();
        if (TextUtils.isEmpty(url)) {
            switch (MyApplication.SERVER_ENV) {
                case ServerEnvironment.TEST:
                    url = "http://img-demo.example/attachment/";
                    break;
                case ServerEnvironment.PREVIEW:
                    url = "http://cdn-pre.example/attachment/";
                    break;
                default:
                    url = "http://cdn.example/attachment/";
                    break;
            }
        }
        // The result is normalized to end in a slash so callers can append relative paths. A
        // stored domain ending in "/attachment" becomes "/attachment/", and a value already ending
        // in "/" is left as is.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * api 请求的Host
     */
    public static String baseApiUrl() {
        String url;
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                url = "https://api-test.example/app/";
                break;
            case ServerEnvironment.PREVIEW:
                url = "http://api-pre.example/app/";
                break;
            default:
                url = "https://api.example/app/";
                break;
        }
        // A non-null ServerUrl.localServer() overrides every environment. "app/" is appended to it
        // directly, so that value needs its own trailing slash to form a proper path.
        if (ServerUrl.localServer() != null) {
            url = ServerUrl.localServer() + "app/";
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * PREVIEW and release resolve to the same host; only TEST differs. Unlike baseApiUrl, there is
     * no local server override.
     */
    public static String baseWapUrl() {
        String url;
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                url = "https://wap-test.example/wap/";
                break;
            case ServerEnvironment.PREVIEW:
                url = "https://wap.example/wap/";
                break;
            default:
                url = "https://wap.example/wap/";
                break;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * 用于WebView加载的 host
     */
    public static String baseHtml5Url() {
        // Each environment uses the same host as baseApiUrl but under html5/, and without the
        // local server override.
        String url;
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                url = "https://api-test.example/html5/";
                break;
            case ServerEnvironment.PREVIEW:
                url = "http://api-pre.example/html5/";
                break;
            default:
                url = "https://api.example/html5/";
                break;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }
    /**
     * 用于WebView加载的 host 淘宝推广
     */
    public static String baseTaobaoUrl() {
        // All three branches give the same host, so the result does not depend on SERVER_ENV.
        String url;
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                url = "http://promo.example/";
                break;
            case ServerEnvironment.PREVIEW:
                url = "http://promo.example/";
                break;
            default:
                url = "http://promo.example/";
                break;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * 用于WebView加载的 host 京东推广
     */
    public static String baseJingDongUrl() {
        // Likewise, the result is independent of the environment.
        String url;
        switch (MyApplication.SERVER_ENV) {
            case ServerEnvironment.TEST:
                url = "http://stats.example/";
                break;
            case ServerEnvironment.PREVIEW:
                url = "http://stats.example/";
                break;
            default:
                url = "http://stats.example/";
                break;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }
    
    
    ///////////////////////////////////
    ////// 用户相关（登录态相关）
    ///////////////////////////////////

    private static final String PREF_KEY_MID = "mid";
    private static final String PREF_KEY_OPENID = "openid";
    private static final String PREF_KEY_WEIXIN = "weixin";
    private static final String PREF_KEY_TOKEN = "token";
    private static final String PREF_KEY_LEVEL_ID = "level_id";
    private static final String PREF_KEY_USER_NAME = "username";
    private static final String PREF_KEY_USER_AVATAR = "avatar";
    private static final String PREF_KEY_USER_PHONE = "phone";
    private static final String PREF_KEY_STORE_INFO = "storeinfo";
    /**
     * These last two keys are stored with getEnvPrefix() in front, unlike the keys above, so each
     * environment keeps its own value.
     */
    private static final String PREF_KEY_IMAGE_DOMAIN = "image_domain";
    private static final String PREF_KEY_DYFOO_CONFIG = "dyfoo_config";
    /**
     * 用户登录后所获得的 MID
     */
    public static void setMid(String mid) {
        // Stored unprefixed, so the value is shared by all environments. PrefsKey also appends it
        // to per-user keys, so changing it switches which user's flags are read.
        PrefUtils.putString(PREF_KEY_MID, mid);
    }
    public static String getMid() {
        return PrefUtils.getString(PREF_KEY_MID, "");
    }
    public static void setOpenid(String mid) {
        PrefUtils.putString(PREF_KEY_OPENID, mid);
    }

    public static String getOpenid() {
        return PrefUtils.getString(PREF_KEY_OPENID, "");
    }
    public static void setWeiXin(String mid) {
        PrefUtils.putString(PREF_KEY_WEIXIN, mid);
    }

    public static String getWeiXin() {
        return PrefUtils.getString(PREF_KEY_WEIXIN, "");
    }

    public static void setToken(String token) {
        PrefUtils.putString(PREF_KEY_TOKEN, token);
    }

    public static String getToken() {
        // An empty or missing token is replaced by the literal "token". This method therefore
        // never returns an empty string, and callers cannot use emptiness to detect a missing
        // login.
        String token = PrefUtils.getString(PREF_KEY_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            token = "token";
        }
        return token;
    }

    /**
     * 用户登录后所获得的 LEVEL_ID
     */
    public static void setLevelId(String levelId) {
        PrefUtils.putString(PREF_KEY_LEVEL_ID, levelId);
    }

    public static String getLevelId() {
        return PrefUtils.getString(PREF_KEY_LEVEL_ID, "");
    }

    /**
     * 设置用户昵称
     */
    public static void setUserName(String userName) {
        PrefUtils.putString(PREF_KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        return PrefUtils.getString(PREF_KEY_USER_NAME, "");
    }


    /**
     * 设置用户头像
     */
    public static void setUserAvatar(String avatar) {
        PrefUtils.putString(PREF_KEY_USER_AVATAR, avatar);
    }

    public static String getUserAvatar() {
        return PrefUtils.getString(PREF_KEY_USER_AVATAR, "");
    }

    /**
     * 设置用户手机
     */
    public static void setUserPhone(String userPhone) {
        PrefUtils.putString(PREF_KEY_USER_PHONE, userPhone);
    }

    public static String getUserPhone() {
        return PrefUtils.getString(PREF_KEY_USER_PHONE, "");
    }

    /**
     * 保存商户信息，传 null 时清除
     */
    public static void setStoreInfo(@Nullable UserIndexResponse.DataBean.StoreBean storeInfo) {
        // Null stores an empty string rather than removing the key; getStoreInfo treats that empty
        // value as absent.
        if (storeInfo == null) {
            PrefUtils.putString(PREF_KEY_STORE_INFO, "");
        } else {
            PrefUtils.putString(PREF_KEY_STORE_INFO, storeInfo.toJsonString());
        }
    }

    /**
     * 读取商户信息，未保存时返回 null
     */
    @Nullable
    public static UserIndexResponse.DataBean.StoreBean getStoreInfo() {
        String json = PrefUtils.getString(PREF_KEY_STORE_INFO, "");
        // An empty string returns null without parsing; otherwise the JSON written by toJsonString
        // is parsed back into a StoreBean with a new Gson instance.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserIndexResponse.DataBean.StoreBean.class);
    }


    /**
     * 图片加载的 Host
     */
    public static void setImageDomain(String domain) {
        // The key is prefixed per environment; under TEST it is "debug_image_domain". A domain
        // saved in one environment is therefore not seen by baseImageUrl in another.
        PrefUtils.putString(getEnvPrefix() + PREF_KEY_IMAGE_DOMAIN, domain);
    }

    public static String getImageDomain() {
        return PrefUtils.getString(getEnvPrefix() + PREF_KEY_IMAGE_DOMAIN, "");
    }

    public static void setDyfooConfig(String json) {
        PrefUtils.putString(getEnvPrefix() + PREF_KEY_DYFOO_CONFIG, json);
    }

    public static String getDyfooConfig() {
        return PrefUtils.getString(getEnvPrefix() + PREF_KEY_DYFOO_CONFIG, "");
    }

    /**
     * 获取终端标识的方法
     * 依次尝试 IMEI、IMSI、序列号，都没有时使用本地保存的随机 UUID
     */
    @SuppressLint("HardwareIds")
    public static String getTerminalId() {
        // Sources are tried in order (IMEI, IMSI, then Build.SERIAL), and the first non-empty
        // value wins. The two telephony helpers return an empty string rather than null when they
        // cannot read a value.
        String terminalId = getImei();
        if (TextUtils.isEmpty(terminalId)) {
            terminalId = getImsi();
        }
        if (TextUtils.isEmpty(terminalId)) {
            terminalId = Build.SERIAL;
            // Build.UNKNOWN is treated as having no serial, so the stored-id fallback below runs.
            if (Build.UNKNOWN.equals(terminalId)) {
                terminalId = "";
            }
        }

        // As a last resort, a random UUID with its dashes removed (32 hex characters) is saved
        // under "terminalId" so later calls return the same value. This stored id is only
        // consulted while every hardware source is empty, so if one becomes readable later the
        // returned id changes.
        if (TextUtils.isEmpty(terminalId)) {
            terminalId = PrefUtils.getString("terminalId");
            if (TextUtils.isEmpty(terminalId)) {
                terminalId = UUID.randomUUID().toString().replace("-", "");
                PrefUtils.putString("terminalId", terminalId);
            }
        }
        return terminalId;
    }

    public static String getImei() {
        TelephonyManager tm = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        // getDeviceId can throw SecurityException without the phone-state permission and can
        // return null. Both cases map to an empty string, as does a null TelephonyManager, so this
        // method never returns null.
        try {
            @SuppressLint("MissingPermission") String id = tm == null ? "" : tm.getDeviceId();
            imei = id;
        } catch (SecurityException e) {
            imei = "";
        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    public static String getImsi() {
        TelephonyManager tm = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String imsi;
        try {
            // Same empty-string handling as getImei, applied to the subscriber id.
            @SuppressLint("MissingPermission") String id = tm == null ? "" : tm.getSubscriberId();
            imsi = id;
        } catch (SecurityException e) {
            imsi = "";
        }
        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    // 商户列表的占位
    private static int[] PLACEHOLDER_STORE = new int[]{R.drawable.placeholder_store_1,R.drawable.placeholder_store_2,R.drawable.placeholder_store_3,R.drawable.placeholder_store_1,R.drawable.placeholder_store_2,R.drawable.placeholder_store_3,R.drawable.placeholder_store_1,R.drawable.placeholder_store_2,R.drawable.placeholder_store_3,};

    @DrawableRes
    public static int getStorePlaceholder() {
        // Picks one of the nine entries, which cycle through three drawables three times, using
        // bounds 0 and length - 1.
        int index = RandomUtils.getRandom(0, PLACEHOLDER_STORE.length - 1);
        return PLACEHOLDER_STORE[index];
    }

    /**
     * This key is unprefixed, so the value is shared across environments like the login fields
     * above.
     */
    private static final String RY_TOKEN = "ry_token";
    public static void setRyToken(String token) {
        PrefUtils.putString(RY_TOKEN, token);
    }
    public static String getRyToken() {
        return PrefUtils.getString(RY_TOKEN, "");
    }
    private static final String PREF_KEY_USER_DEAL_PASSWORD = "deal_pwd";
    public static void setDealPassword(String dealPassword) {
        PrefUtils.putString(PREF_KEY_USER_DEAL_PASSWORD, dealPassword);
    }

    public static String getDealPassword() {
        return PrefUtils.getString(PREF_KEY_USER_DEAL_PASSWORD, "");
    }

    /**
     * This key and the "clientId" key below are literal strings rather than named constants, so
     * any other reader must use exactly the same text.
     */
    public static void setIdCardAuthValue(String authValue) {
        PrefUtils.putString("authvalue", authValue);
    }

    public static String getIdCardAuthValue() {
        return PrefUtils.getString("authvalue", "");
    }

    public static void saveClientId(String clientId) {
        PrefUtils.putString("clientId", clientId);
    }

    public static String getClientId() {
        return PrefUtils.getString("clientId", "");
    }
}
