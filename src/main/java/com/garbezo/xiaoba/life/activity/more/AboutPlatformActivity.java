/*
 * Shows the platform's about page in a web view by supplying the layout, web view, progress bar
 * and page address through BaseWebActivity's overridable hooks.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.config.Html5Url;

public class AboutPlatformActivity extends BaseWebActivity {
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.top_bar_title)
    TextView topBarTitle;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about_platform;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return mProgressBar;
    }

    @Override
    protected String getUrl() {
        // Setting the title here means it is written whenever the base class asks for the address,
        // so topBarTitle must already be bound by then.
        topBarTitle.setText("关于平台");
        return Html5Url.ABOUT_PLATFORM;
    }
}
