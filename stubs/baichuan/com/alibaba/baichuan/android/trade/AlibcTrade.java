/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens Taobao pages. The stand-in can only show a page as plain H5 in the WebView the caller
 * hands over (it loads the page URL there; the given clients are set on it). Without a WebView
 * there is no Taobao client or SDK page to open, so the callback gets onFailure on the main
 * thread. No trade result is ever reported.
 */
public final class AlibcTrade {

    /** Code passed to onFailure when the page cannot be opened. */
    public static final int ERROR_UNAVAILABLE = -1;

    private AlibcTrade() {
    }

    public static int show(Activity activity, WebView webView, WebViewClient webViewClient,
                           WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams,
                           AlibcTradeCallback callback) {
        return open(webView, webViewClient, webChromeClient, page.genOpenUrl(), callback);
    }

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> exParams, AlibcTradeCallback callback) {
        return open(webView, webViewClient, webChromeClient, url, callback);
    }

    private static int open(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                            String url, final AlibcTradeCallback callback) {
        if (webView != null && url != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
            return 0;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(ERROR_UNAVAILABLE, "淘宝服务不可用");
                }
            });
        }
        return ERROR_UNAVAILABLE;
    }
}
