/*
 * Shows the weekly recommended-member ranking as a web page for the current member and lets that
 * page call back into the app. getUrl adds the member id, and getJsBridge hands the page a
 * MyBridge whose methods open the previous week's ranking, the rules screen or a share dialog.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.DialogUtils;

/**
 * 推荐会员周排行榜
 */
public class NewRecommondWeekRankActivity extends BaseWebActivity {

    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.progress_browser)
    ProgressBar progressBrowser;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_recommond_week_rank;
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
        // The id from Constants.getMid() is appended as the mid query parameter, so the page shown
        // is tied to that member id.
        return Html5Url.WEEK_RANK + "?mid=" + Constants.getMid();
    }

    @Override
    protected Object getJsBridge() {
        // A new bridge is created on each call.
        return new MyBridge(this);
    }

    private class MyBridge extends BaseJsBridge {

        /**
         * Same object as the outer activity; used as the context for Intents and the share dialog.
         */
        private NewRecommondWeekRankActivity activity;

        private MyBridge(NewRecommondWeekRankActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @JavascriptInterface
        public void goPrevRank(String args) {
            // WebView calls @JavascriptInterface methods on a background thread of its own rather
            // than the main thread.
            NewRecommondWeekRankActivity.this.startActivity(new Intent(activity, HistoryWeekRankActivity.class));
        }

        @JavascriptInterface
        public void goRule(String args) {
            Intent mIntent = new Intent(activity, NewRecommondWeekRankRuleActivity.class);
            NewRecommondWeekRankActivity.this.startActivity(mIntent);
        }

        @JavascriptInterface
        public void goShare(String args) {
            String shareUrl = Html5Url.HISTORY_WEEK_RANK_SHARE;
            // Shares the fixed share URL with a fixed title, description and drawable image
            // reference.
            DialogUtils.showShare(activity, "积分狂欢周，百万大放送", "1.7-2.24，每周最高领取50000积分", shareUrl, "drawable://2130838926");
        }
    }

}
