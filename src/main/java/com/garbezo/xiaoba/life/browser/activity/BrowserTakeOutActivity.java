/*
 * Extends the pay page with two behaviours. When refererType is 1, http and https links are loaded
 * by hand with the current page address as the Referer header. When onceBack is true, both the
 * back key and onBackPressed finish the activity. shouldOverrideUrlLoading lets the parent decide
 * first, so a link the parent already handles is never reloaded here. The WebView is found by
 * searching the content frame's view tree each time it is needed.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.browser.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 必应鸟外卖/团购/点评H5。referer_type 为 1 的平台校验来源页，页面内的网页跳转带上当前页地址作为 Referer 加载；
 * once_back 为 true 时返回键直接关闭页面，不逐级回退网页。
 */
public class BrowserTakeOutActivity extends BrowserCommonPayActivity {

    int refererType = 0;

    boolean onceBack = false;

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (super.shouldOverrideUrlLoading(url)) {
            return true;
        }
        // Falls through to false when the url is empty or no WebView is found in the frame.
        if (refererType == 1 && !TextUtils.isEmpty(url) && getWebView() != null) {
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                String referer = getWebView().getUrl();
                // When the current page has no address yet, the link is left to the WebView to
                // load normally.
                if (!TextUtils.isEmpty(referer)) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer", referer);
                    getWebView().loadUrl(url, headers);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onceBack && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (onceBack) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    /** The page's WebView, which the browser service put into the content frame. */
    private WebView getWebView() {
        return findWebView(findViewById(R.id.fl_browser_content));
    }

    /**
     * Depth-first search that returns the first WebView it meets, checking a view before its
     * children.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
