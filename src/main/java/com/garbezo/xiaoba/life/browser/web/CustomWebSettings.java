/*
 * Turns a Configure into WebView settings and wraps both clients so the page Callback hears about
 * navigation. toSetting lets AgentWeb prepare the settings and then replaces values field by
 * field. setWebViewClient builds an anonymous client that asks the callback before forwarding to
 * the chosen delegate. setWebChromeClient hands its chosen delegate to CustomWebChromeClient.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;
import com.garbezo.xiaoba.life.component.service.IBrowserService;

/**
 * The browser page's settings: applies the page's {@link IBrowserService.Configure} to the WebView and puts the
 * page callback between the WebView and AgentWeb's clients (page start/finish/error, links the app handles itself,
 * titles and file uploads). A client set in the configure takes the place of AgentWeb's.
 */
public class CustomWebSettings extends AbsAgentWebSettings {

    private final Activity activity;
    private final IBrowserService.Configure configure;
    private final IBrowserService.Callback callback;
    private final IBrowserService.OnUploadFileListener onUploadFileListener;

    public CustomWebSettings(Activity activity, IBrowserService.Configure configure, IBrowserService.Callback callback,
                             IBrowserService.OnUploadFileListener onUploadFileListener) {
        this.activity = activity;
        // A null configure becomes a fresh default Configure, so toSetting and both client methods
        // call its getters without a null check.
        this.configure = configure == null ? new IBrowserService.Configure() : configure;
        this.callback = callback;
        this.onUploadFileListener = onUploadFileListener;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // super runs first, so getWebSettings returns the settings it prepared, and the values
        // below replace its choices rather than being overwritten by them.
        super.toSetting(webView);
        WebSettings settings = getWebSettings();
        settings.setAllowContentAccess(configure.isAllowContentAccess());
        settings.setAllowFileAccess(configure.isAllowFileAccess());
        settings.setAllowFileAccessFromFileURLs(configure.isAllowFileAccessFromFileUrl());
        settings.setDefaultTextEncodingName(configure.getTextEncodingName());
        settings.setMinimumFontSize(configure.getMinimumFontSize());
        settings.setDefaultFontSize(configure.getDefaultFontSize());
        settings.setBlockNetworkImage(configure.isBlockNetworkImage());
        settings.setLoadsImagesAutomatically(configure.isLoadImageAutomatically());
        settings.setUseWideViewPort(configure.isUseWideViewPort());
        // The configured agent is appended after a space to the existing one, e.g. "Mozilla/5.0
        // ..." plus "AppTag" gives "Mozilla/5.0 ... AppTag"; a null or empty value leaves it
        // unchanged.
        if (!TextUtils.isEmpty(configure.getUserAgentString())) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + configure.getUserAgentString());
        }
        return this;
    }

    @Override
    public AbsAgentWebSettings setWebViewClient(WebView webView, WebViewClient webViewClient) {
        // The configure's client, when set, replaces the one AgentWeb passes in; the variable is
        // final so the anonymous client below can capture it.
        final WebViewClient delegate = configure.getWebViewClient() != null ? configure.getWebViewClient() : webViewClient;
        return super.setWebViewClient(webView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The callback sees each navigation first; when it returns true, true is returned
                // at once and the delegate is not asked.
                if (callback != null && callback.shouldOverrideUrlLoading(request.getUrl().toString())) {
                    return true;
                }
                return delegate.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The String overload keeps the same order: callback first, then the delegate.
                if (callback != null && callback.shouldOverrideUrlLoading(url)) {
                    return true;
                }
                return delegate.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Here the delegate runs before the callback, the reverse of the link check above,
                // so the callback sees the page after the delegate has handled it.
                delegate.onPageStarted(view, url, favicon);
                if (callback != null) {
                    callback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                delegate.onPageFinished(view, url);
                if (callback != null) {
                    callback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The delegate gets the error first, then the callback receives the code, the
                // description and the failing address.
                delegate.onReceivedError(view, errorCode, description, failingUrl);
                if (callback != null) {
                    callback.onReceivedError(errorCode, description, failingUrl);
                }
            }
        });
    }

    @Override
    public AbsAgentWebSettings setWebChromeClient(WebView webView, WebChromeClient webChromeClient) {
        // Same choice as for the WebView client: the configure's chrome client wins over
        // AgentWeb's. Either way, CustomWebChromeClient wraps it, so titles and uploads still
        // reach the callback and the upload listener.
        WebChromeClient delegate = configure.getWebChromeClient() != null ? configure.getWebChromeClient() : webChromeClient;
        return super.setWebChromeClient(webView,
                new CustomWebChromeClient(activity, callback, onUploadFileListener, delegate));
    }
}
