/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Ends the WebView with its page. */
public class WebLifeCycle {
    private final WebView mWebView;
    private boolean mDestroyed;

    WebLifeCycle(WebView webView) {
        mWebView = webView;
    }

    /** Stops loading, takes the WebView off the screen and releases it; later calls do nothing. */
    public void onDestroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mWebView.stopLoading();
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
