/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows and hides the AgentWeb's own UI: the error page that covers a page which failed to load (a tap on it, or on
 * its chosen view, reloads) and the loading indicator.
 */
public class AgentWebUIControllerImplBase {
    private FrameLayout mParent;
    private WebView mWebView;
    private View mIndicator;
    private int mErrorLayoutRes;
    private int mErrorClickViewId = -1;
    private View mErrorView;

    public AgentWebUIControllerImplBase() {
    }

    void bind(FrameLayout parent, WebView webView, View indicator, int errorLayoutRes, int errorClickViewId) {
        mParent = parent;
        mWebView = webView;
        mIndicator = indicator;
        mErrorLayoutRes = errorLayoutRes;
        mErrorClickViewId = errorClickViewId;
    }

    /** The main frame failed to load: covers the page with the error layout. */
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
        if (mParent == null || mErrorLayoutRes == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mParent.getContext()).inflate(mErrorLayoutRes, mParent, false);
            View clickView = mErrorClickViewId == -1 ? null : mErrorView.findViewById(mErrorClickViewId);
            if (clickView == null) {
                clickView = mErrorView;
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                }
            });
            mErrorView.setClickable(true);
            mParent.addView(mErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }

    /** The page loaded: takes the error layout away. */
    public void onShowMainFrame() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /** Loading progress, 0 to 100. */
    public void onProgress(int newProgress) {
        if (mIndicator instanceof WebIndicator) {
            ((WebIndicator) mIndicator).setProgress(newProgress);
        }
    }
}
