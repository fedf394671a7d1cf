/*
 * Shows the previous week's ranking as a web page, giving BaseWebActivity a layout, a bound
 * WebView and progress bar, and a fixed page address.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Html5Url;

/**
 * 上周排行榜
 */
public class HistoryWeekRankActivity extends BaseWebActivity {

    /**
     * Filled by the matching ViewBinder; getWebView and getProgressView hand these views to the
     * base class.
     */
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.progress_browser)
    ProgressBar progressBrowser;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_history_week_rank;
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTransparentForImageView(this, null);
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return progressBrowser;
    }

    @Override
    protected String getUrl() {
        // No query parameters are added here, unlike the current-week page, which appends the
        // member id.
        return Html5Url.HISTORY_WEEK_RANK;
    }
}
