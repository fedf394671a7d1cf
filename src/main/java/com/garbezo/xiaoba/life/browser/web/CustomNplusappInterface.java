/*
 * Exposes one JavaScript-callable method that opens a URL given by the page in the medical browser
 * route, with a fixed title and a close button shown.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

public class CustomNplusappInterface {

    private WebView webView;
    private FragmentActivity activity;

    public CustomNplusappInterface(FragmentActivity activity) {
        this.activity = activity;
        this.webView = webView;
    }


    @JavascriptInterface
    public void goOrderPage(final String url) {
        // Posted to the UI thread because bridge calls arrive on a background thread. The url goes
        // on without checks, so a null or empty value reaches the route as given.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", true);
                bundle.putBoolean("show_close", true);
                bundle.putString("title_text", "医药健康");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index/medical", bundle);
            }
        });
    }

}
