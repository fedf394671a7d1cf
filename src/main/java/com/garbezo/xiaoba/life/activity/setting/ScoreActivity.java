/*
 * Supplies BaseWebActivity with its layout, web view, progress bar and page URL for a rating page.
 * After each resource loads, it runs a script in the page.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseWebActivity;

public class ScoreActivity extends BaseWebActivity {

    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_score;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return mProgressBar;
    }

    /**
     * Also sets the title, so topBarTitle must already be bound when the base class asks for the
     * URL.
     */
    @Override
    protected String getUrl() {
        topBarTitle.setText("评分");
        return "http://app.qq.com/#id=detail&appid=YOUR_APP_ID";
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Runs after every resource load, so the click on the first element matching the selector
        // can fire many times per page.
        browser.evalJs("document.querySelector('nav a.feed-content').click();");
    }
}
