/*
 * Shows the task rules page in a WebView. The overridden getters give BaseWebActivity its layout,
 * WebView, progress bar and the TASH_SIGNIN_RULE address. onCreate lets the base class run first,
 * then binds the views, sets the title and shows or hides the no-network panel. The retry button
 * rechecks the network and calls the base initWebView to load the page again.
 */
package com.garbezo.xiaoba.life.activity.task;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.NetworkUtils;

/**
 * 任务-任务规则
 */
public class TaskRuleActivity extends BaseWebActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.progress_car_browser)
    ProgressBar progressCarBrowser;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_task_rule;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return progressCarBrowser;
    }

    @Override
    protected String getUrl() {
        return Html5Url.TASH_SIGNIN_RULE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setActivityTitle();
        checkNet();
    }

    /**
     * The network is checked only here, at creation and on retry, so the panel does not follow
     * later changes in connectivity.
     */
    private void checkNet() {
        if (NetworkUtils.isNetworkOk(this)) {
            rlNoNet.setVisibility(View.GONE);
        } else {
            rlNoNet.setVisibility(View.VISIBLE);
        }
    }

    private void setActivityTitle() {
        tvTitle.setText("任务规则");
    }

    @Override
    @OnClick({R.id.rl_back,R.id.errorButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.errorButton:
                checkNet();
                // The panel state is updated before the reload starts.
                initWebView();  // 重新加载webView
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
    }
}
