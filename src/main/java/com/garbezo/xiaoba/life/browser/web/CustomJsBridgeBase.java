/*
 * Base bridge that holds the hosting activity for subclasses and exposes two JavaScript-callable
 * navigation methods. Each posts its work to the activity's UI thread, since bridge calls arrive
 * off the main thread and these calls act on the activity.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;

public class CustomJsBridgeBase {

    private static final String GO_BACK_HOME = "home";

    /**
     * Protected so subclasses can post UI work to the same activity.
     */
    protected FragmentActivity activity;

    private long nowTime = 0;

    public CustomJsBridgeBase(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 返回上个页面
     *
     * @param page home:关闭当前页面,其他:返回上一页
     */
    @JavascriptInterface
    public void goBack(final String page) {
        LogUtils.d("返回: " + page);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Case-insensitive match, so "HOME" also finishes the activity; any other value,
                // null included, goes through normal back handling.
                if (GO_BACK_HOME.equalsIgnoreCase(page)) {
                    activity.finish();
                } else {
                    activity.onBackPressed();
                }
            }
        });
    }


    /**
     * 去登录
     */
    @JavascriptInterface
    public void toLogin(final String needLogin) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens login only when no user is logged in, passing isFinish true in the bundle.
                if (!UserServiceUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFinish", true);
                    MyRouterUtils.goToLogin(activity, bundle);
                }
            }
        });
    }


}
