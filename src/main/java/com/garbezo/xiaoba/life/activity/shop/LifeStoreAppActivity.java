/*
 * BrowserActivity subclass that loads Html5Url.LIFE_STORE_APP under a fixed title. It repeatedly
 * calls the page's lifeStore() function as scripts load and when the page finishes, and it
 * replaces normal back navigation.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.Intent;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.LogUtils;

public class LifeStoreAppActivity extends BrowserActivity {
    @Override
    protected String getTitleText() {
        return "销巴商家版APP";
    }

    @Override
    protected String getUrl() {
        return Html5Url.LIFE_STORE_APP;
    }


    @Override
    public void onBackPressed() {
        // If the web view has history, a new LifeStoreAppActivity is started on the start URL
        // instead of going back a page. finishAll runs in both cases.
        if (webView.canGoBack()) {
            LogUtils.d("当前是点击下载商家版进入H5应用市场下载页-返回:页面应该默认选择销巴商家版页签");
            startActivity(new Intent(activity, LifeStoreAppActivity.class));
        }
        finishAll();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Checking on every .js resource lets lifeStore() run as soon as a script defining it may
        // have loaded, before onPageFinished.
        if (url.endsWith(".js")) {
            trySwitchToLifeStoreApp();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        trySwitchToLifeStoreApp();
    }

    private void trySwitchToLifeStoreApp() {
        // The try/catch keeps a missing lifeStore function from throwing into the page; the error
        // only goes to the console log.
        browser.evalJs("(function () { try {lifeStore();}catch(e){console.log(e)}})()");
    }

}
