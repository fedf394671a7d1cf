/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.webkit.WebView;

/** Holds the AgentWeb's WebView. */
public class WebCreator {
    private final WebView mWebView;

    WebCreator(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
