/*
 * Manages JD authorization for each member. checkAuth either calls back at once or opens the
 * authorization page in JDWebActivity. doTokenAndCookie then trades the returned code for a token
 * on a worker thread, stores it under a key built from the member id, copies cookies into the
 * WebView and opens the JD home page. cancelAuth blanks the stored token and expires the JD
 * cookies. isAuthorized only tests whether the stored token is non-empty.
 */
package com.garbezo.xiaoba.life.module.trade.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.trade.activity.JDWebActivity;
import com.garbezo.xiaoba.life.utils.Base64Utils;
import com.garbezo.xiaoba.life.utils.HttpUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 京东（开普勒）授权：授权码换取token、保存token并把登录cookie同步到WebView，取消授权。
 * <p>
 * The token is kept per member, so switching users asks for a new authorization.
 */
public class JDAuthHelper {

    /**
     * 开普勒网页授权地址，授权后重定向到 http://kepler.jd.com/oauth/code.do?code=xxx
     */
    private static final String AUTHORIZE_URL = "https://kepler.jd.com/oauth/authorize?response_type=code"
            + "&client_id=YOUR_APP_KEY&redirect_uri=http://kepler.jd.com/oauth/code.do";

    /**
     * Domain the JD login cookies are set on.
     */
    private static final String COOKIE_DOMAIN = ".jd.com";

    /**
     * 授权成功后打开的页面
     */
    private static final String HOME_URL = "https://m.jd.com";

    /**
     * 授权成功的回调
     */
    public interface AuthSuccessCallback {
        void onAuthSuccess();
    }

    private JDAuthHelper() {
    }

    private static String tokenKey() {
        // The key includes Constants.getMid(), so each member has a separate entry; for example
        // member 42 uses pref_key_jd_token_42. A token saved under one member id is not found
        // after the id changes.
        return "pref_key_jd_token_" + Constants.getMid();
    }

    /**
     * 已保存的京东授权token，未授权时为空字符串
     */
    public static String obtainToken(Context context) {
        // Returns "" both for a key that was never set and after cancelAuth, which writes an empty
        // string.
        return PrefUtils.getString(context, tokenKey(), "");
    }

    public static boolean isAuthorized(Context context) {
        // Only emptiness is checked; whether the token still works is not.
        return !TextUtils.isEmpty(obtainToken(context));
    }

    /**
     * 已授权时直接回调，否则先去授权（授权成功后打开京东首页）
     */
    public static void checkAuth(Activity activity, AuthSuccessCallback callback) {
        if (isAuthorized(activity)) {
            // The callback runs synchronously on the caller's thread. On the other branch it is
            // not kept, so nothing here calls it after authorization.
            callback.onAuthSuccess();
        } else {
            startAuth(activity);
        }
    }

    /**
     * 打开开普勒授权页面
     */
    public static void startAuth(Activity activity) {
        ToastUtils.showToast("请先授权京东账号");
        // The authorization address travels to JDWebActivity in the "url" extra.
        openPage(activity, AUTHORIZE_URL);
    }

    /**
     * 在京东页面中打开地址
     */
    public static void openPage(Activity activity, String url) {
        Intent intent = new Intent(activity, JDWebActivity.class);
        // The page address travels to JDWebActivity in the "url" extra.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * 用授权码向服务器换取token，保存token并同步京东登录cookie，成功后打开京东首页并关闭当前页面
     *
     * @param fromApp true when the code came back from the JD app, false when it was read from the
     *                authorization page's redirect
     * @param code    授权码
     */
    public static void doTokenAndCookie(final Activity activity, final boolean fromApp, final String code) {
        LogUtils.d("jd authorization code from " + (fromApp ? "jd app" : "web view"));
        // Each call creates a new single-thread executor. The shutdown() call below lets the
        // submitted task run to the end and then lets the thread go.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The token stays empty on a JSON error or an empty reply, and the UI step treats
                // that as failure.
                String token = "";
                try {
                    JSONObject json = new JSONObject();
                    json.put("code", code);
                    json.put("mid", Constants.getMid());
                    // The code and member id are sent together as one JSON object encoded by
                    // Base64Utils in the p query parameter.
                    String p = Base64Utils.encode(json.toString());
                    String result = HttpUtils.get(Constants.baseJingDongUrl() + "jingdong/getToken?p=" + p);
                    if (!TextUtils.isEmpty(result)) {
                        // optString returns "" when the reply has no data key, so that case also
                        // counts as failure.
                        token = new JSONObject(result).optString("data");
                    }
                } catch (JSONException e) {
                    LogUtils.insertRecord("京东授权出错", e);
                }
                final String finalToken = token;
                // The result is handed back to the UI thread for the preference write, toasts and
                // starting the next page.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(finalToken)) {
                            ToastUtils.showToast("京东授权失败，请稍后再试");
                        } else {
                            // Saved under the key for the member id at this moment, which
                            // obtainToken later reads.
                            PrefUtils.putString(activity, tokenKey(), finalToken);
                            // The token request answers with the JD login cookies.
                            HttpUtils.syncCookiesToWebView(activity, COOKIE_DOMAIN);
                            ToastUtils.showToast("京东授权成功");
                            openPage(activity, HOME_URL);
                        }
                        // The calling activity is finished on success and on failure alike.
                        activity.finish();
                    }
                });
            }
        });
        executor.shutdown();
    }

    /**
     * 取消授权，并提示
     */
    public static void cancelAuth(Activity activity) {
        cancelAuth(activity, true);
    }

    /**
     * 取消授权：清除token和WebView中京东的登录cookie
     *
     * @param showTips 是否提示"取消授权成功"
     */
    public static void cancelAuth(Activity activity, boolean showTips) {
        // Writing "" makes obtainToken and isAuthorized treat the member as never authorized.
        PrefUtils.putString(activity, tokenKey(), "");
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie names are read from the home page address, so only cookies visible there are
        // expired.
        String cookies = cookieManager.getCookie(HOME_URL);
        // With no cookies there is nothing to expire and no flush is done.
        if (!TextUtils.isEmpty(cookies)) {
            // Each JD cookie is overwritten with an expired one, which removes it.
            for (String cookie : cookies.split(";")) {
                // Keeps the part before the first '=' and trims the space that follows each ';';
                // for example " sid=xyz" gives "sid".
                String name = cookie.split("=")[0].trim();
                cookieManager.setCookie(COOKIE_DOMAIN, name + "=; Domain=" + COOKIE_DOMAIN
                        + "; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
            }
            // flush writes the changes to storage. It exists from API 21, so older versions skip
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            }
        }
        // Pass false to clear the authorization without showing a toast.
        if (showTips) {
            ToastUtils.showToast("取消授权成功");
        }
    }
}
