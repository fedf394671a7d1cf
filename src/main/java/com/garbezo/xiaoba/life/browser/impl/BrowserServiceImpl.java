/*
 * Embeds web content for the app. It builds a web page inside a given container, creates a browser
 * fragment for a URL, starts the Tencent X5 web engine, passes activity results to a fragment, and
 * wipes web cookies and H5 storage. The fragment field is the only state shared between calls, so
 * setOnActivityResult reaches a fragment only after getWebPageFragment has run.
 */
package com.garbezo.xiaoba.life.browser.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.fragment.BrowserFragment;
import com.garbezo.xiaoba.life.browser.page.BrowserPage;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebStorage;

public class BrowserServiceImpl implements IBrowserService {

    /**
     * Holds the fragment from the most recent getWebPageFragment call. Each call replaces it, so
     * activity results go only to the newest fragment.
     */
    private BrowserFragment fragment;

    @Override
    public Business attachWebPage(BaseActivity activity, ViewGroup viewGroup) {
        // The page is built and rendered into the container before it is returned. The caller uses
        // it as the Business handle to configure it and then load a URL with readyGo.
        BrowserPage browserPage = new BrowserPage(activity);
        browserPage.renderInto(viewGroup);
        return browserPage;
    }

    @Override
    public Fragment getWebPageFragment(String url) {
        fragment = BrowserFragment.newInstance(url);
        return fragment;
    }

    @Override
    public void tbsBrowserInit() {
        try {
            // Lets the engine core download on non-WiFi networks too.
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean isSuccess) {
                    LogUtils.d("开启TBS===X5加速成功");
                }

                @Override
                public void onCoreInitFinished() {
                    LogUtils.d("开启TBS===X5加速失败");
                }
            };
            // Runs against the application context. Any exception is printed and swallowed, so
            // startup goes on without failing.
            QbSdk.initX5Environment(ComponentApplication.getApplication(), cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null until getWebPageFragment has been called, and results that arrive before then
        // are dropped.
        if (fragment != null) {
            fragment.onActivityResultF(requestCode,resultCode,data);
        }
    }

    @Override
    public void clearWebViewCookie(Context context){
        // createInstance must run first, because the pre-Lollipop branch below calls
        // CookieSyncManager.getInstance.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        // On API 21 and above, flush persists the removal. Older versions use the sync manager
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        //清掉h5本地存储
        WebStorage.getInstance().deleteAllData();
    }
}
