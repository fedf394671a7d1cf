/*
 * Static helpers around the Kepler SDK. They check the login state, run an authorization login
 * whose outcome is shown as a toast, search a view tree depth-first for a JdView or a WebView, and
 * open a URL through the app router. authLogin casts the passed context to BaseActivity, so
 * callers must pass one.
 */
package com.garbezo.xiaoba.life.onlineshopping.util;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.JdView;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

public class KeplerUtils {

    /**
     * Starts the SDK login-state check. Both callbacks return false and do nothing else with the
     * result.
     */
    public static void initSDK(Application application) {
        KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
            @Override
            public boolean onDateCall(int i, String s) {
                return false;
            }

            @Override
            public boolean onErrCall(int i, String s) {
                return false;
            }
        });

    }

    /**
     * Success and failure toasts are posted through runOnUiThread, so they show on the UI thread
     * whichever thread the SDK calls back on.
     */
    public static void authLogin(final Context context){
        LoginListener authListener = new LoginListener() {
            @Override
            public void authSuccess() {
                //授权登陆成功
                ((BaseActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity)context).showToast("登录成功");
                    }
                });
            }

            @Override
            public void authFailed(final int errorCode) {
                // msg is final so the Runnable below can capture it, and every branch of the
                // switch assigns it exactly once.
                final String msg;
                // 授权登陆失败
                switch (errorCode) {
                    case -3004://打开授权页面失败
                        msg = "//打开授权页面失败";
                        break;
                    case -3003://授权url为空
                        msg = "授权url为空";
                        break;
                    case -3002://初始化没有完成
                        msg = "初始化没有完成";
                        break;
                    case -3001://初始化失败
                        msg = "初始化失败";
                        break;
                    case 176://授权登陆未确认返回错误码
                        msg = "授权登陆未确认返回错误码";
                        break;
                    case 2://用户已取消
                        msg = "用户已取消";
                        break;
                    case 19://Token无效，请退出重试
                        msg = "Token无效，请退出重试";
                        break;
                    case -1:// 获取失败(oath授权之后，获取cookie过程出错)
                        msg = "获取失败(oath授权之后，获取cookie过程出错)";
                        break;
                    // Codes not listed here show a generic unknown-error text next to the raw
                    // code.
                    default:
                        msg = "未知错误";
                        break;
                }

                ((BaseActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity)context).showToast("登录失败了" + "--code:" + errorCode + "; message:" + msg);
                    }
                });

            }
        };

        KeplerApiManager.getWebViewService().login((BaseActivity)context, authListener);
    }

    /**
     * Returns the view itself when it is a JdView. Otherwise it walks the children in index order
     * and returns the first match found depth-first. The loop descends only into children that are
     * themselves ViewGroups.
     */
    public static JdView getJdView(View view) {
        if (view instanceof JdView) {
            return (JdView) view;
        }

        ViewGroup vg = null;
        if (view instanceof ViewGroup) {
            vg = (ViewGroup)view;
        }
        // A view that is neither a JdView nor a container ends the search on this branch with
        // null.
        if (vg == null) {
            return null;
        }
        int count = vg.getChildCount();
        for (int i=0; i<count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                JdView jdView = getJdView(child);
                if (jdView != null) {
                    return jdView;
                }
            }
        }
        return null;
    }

    /**
     * This is the same depth-first, first-match search as getJdView, but for a WebView.
     */
    public static WebView getWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }

        ViewGroup vg = null;
        if (view instanceof ViewGroup) {
            vg = (ViewGroup)view;
        }
        if (vg == null) {
            return null;
        }
        int count = vg.getChildCount();
        for (int i=0; i<count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                WebView jdView = getWebView(child);
                if (jdView != null) {
                    return jdView;
                }
            }
        }
        return null;
    }

    /**
     * The URL travels to the router target in a Bundle under the key "url".
     */
    public static void openPage(BaseActivity activity, String url){
        Bundle arg = new Bundle();
        arg.putString("url", url);
        UIRouterUtils.openRouterUri(activity, "xblife://ol/jingdong", arg);
    }

}
