/*
 * Wraps the platform-authorization requests for the mall module: checking whether a platform is
 * bound, fetching an authorization URL, showing the Alibc login, opening the authorization web
 * page, logging out and unbinding. The bind flow is a chain of callbacks: getTaoBaoUrlAndAuth
 * requests a URL and passes a non-empty one to loginAuth, whose login success hands it to
 * bindAuthTaoBao to start ThreeMallTaoBaoWebViewActivity. Every method is static and keeps no
 * state, so results come back only through listeners, toasts or a posted event.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallTaoBaoWebViewActivity;
import com.garbezo.xiaoba.life.threemall.api.GetIsBindAuthApi;
import com.garbezo.xiaoba.life.threemall.api.GetTaoBaoUrlApi;
import com.garbezo.xiaoba.life.threemall.api.RemoveBindAuthApi;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class AccreditUtils {
    /**
     * Sends short_name to GetIsBindAuthApi and reports through listener. Only a data object whose
     * status is 1 gives true; any other status, or a missing one (optInt yields 0), gives false,
     * and a request error also gives false.
     */
    public static void getPlatformIsAccredit(BaseActivity activity, String shortName, final AccreditListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("short_name", shortName);
        HttpUtils.doHttp(activity, new GetIsBindAuthApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    if (jsonObject.optInt("status") == 1) {
                        listener.onAccredit(true);
                    }else {
                        listener.onAccredit(false);
                    }
                } catch (JSONException e) {
                    // If data is not a JSON object, the listener is never called, so callers
                    // cannot count on always getting an answer.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                listener.onAccredit(false);
            }
        });
    }


    /**
     * Shows the Alibc login and, only on success, opens the authorization page for url; a failed
     * login leaves the user where they were.
     */
    private static void loginAuth(final BaseActivity activity, final String url) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int failCode, String loginResult, String userid) {
                bindAuthTaoBao(activity, url);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Logs out of the Alibc session; only a failure is surfaced, as a toast of the SDK's message.
     */
    public static void logoutAuth () {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String msg, String token) {

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }



    /**
     * Starts the web view activity from activity, with url in the "url" extra.
     */
    private static void bindAuthTaoBao(final BaseActivity activity, String url) {
        Intent i = new Intent(activity, ThreeMallTaoBaoWebViewActivity.class);
        i.putExtra("url", url);
        activity.startActivity(i);
    }

    /**
     * Entry point of the bind flow: it shows a wrapped progress indicator during the request, then
     * starts the login only when the response has a non-empty url field. An empty url, bad JSON or
     * a request error stops the flow there.
     */
    public static void getTaoBaoUrlAndAuth(final BaseActivity activity) {
        GetTaoBaoUrlApi getTaoBaoUrlApi = new GetTaoBaoUrlApi();
        getTaoBaoUrlApi.setShowProgress(true);
        getTaoBaoUrlApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, getTaoBaoUrlApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        loginAuth(activity, url);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Unbinds platform_id. Success posts a THREE_MALL_AUTH_LIST CommonEvent so subscribers can
     * react, and failure shows a toast on activity.
     */
    public static void removeBindAuth (final BaseActivity activity, String platFormId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform_id", platFormId);
        HttpUtils.doHttp(activity, new RemoveBindAuthApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                //解绑成功后发送通知
                EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_AUTH_LIST));
            }

            @Override
            public void onError(ApiException error) {
                activity.showToast("解绑失败");
            }
        });
    }



    /**
     * Callback for getPlatformIsAccredit; the shown code passes it only true or false, never null.
     */
    public interface AccreditListener {
        void onAccredit(Boolean isAccredited);
    }


}
