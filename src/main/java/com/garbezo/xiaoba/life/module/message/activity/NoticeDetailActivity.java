package com.garbezo.xiaoba.life.module.message.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.config.Html5Url;

/**
 * 系统公告详情
 * <p>
 * Opened with the extras "id" (公告id) and "title". Closing hands result 20 back, which lets the
 * notice list open the next detail.
 */
public class NoticeDetailActivity extends BaseWebActivity {

    /**
     * Result code the notice list waits for before it opens another detail.
     */
    static final int RESULT_DETAIL_CLOSED = 20;

    @Bind(R.id.top_bar_back_container)
    LinearLayout topBarBackContainer;
    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    private String noticeId;
    private String noticeTitle;

    @Override
    protected int getLayoutRes() {
        // Same title bar and web view as the list page.
        return R.layout.activity_notice_list;
    }

    @Override
    protected void handleIntentData(Intent intent) {
        noticeId = intent.getStringExtra("id");
        noticeTitle = intent.getStringExtra("title");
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
        topBarTitle.setText(TextUtils.isEmpty(noticeTitle) ? "公告详情" : noticeTitle);
        return Html5Url.SYSTEM_PLATFORM_NOTICE_DETAIL + noticeId;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_DETAIL_CLOSED, new Intent());
            finish();
        }
    }

    @OnClick(R.id.top_bar_back_container)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_container:
                setResult(RESULT_DETAIL_CLOSED, new Intent());
                finish();
                break;
        }
    }
}
