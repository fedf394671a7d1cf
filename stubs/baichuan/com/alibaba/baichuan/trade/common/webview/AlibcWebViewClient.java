/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.common.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for Taobao pages. It hands each event on to the client it wraps, if any; otherwise
 * it behaves as a plain WebViewClient.
 */
public class AlibcWebViewClient extends WebViewClient {

    private final WebViewClient wrapped;

    public AlibcWebViewClient(WebView webView, WebViewClient wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return wrapped != null ? wrapped.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (wrapped != null) {
            wrapped.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (wrapped != null) {
            wrapped.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (wrapped != null) {
            wrapped.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (wrapped != null) {
            wrapped.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }
}
