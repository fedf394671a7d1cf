/*
 * Shows the purchase explanation page (title 购车说明) in a web view that it hands to the
 * BaseCarWebActivity parent through the getLayoutRes, getWebView, getProgressView and getUrl
 * hooks. After the parent's onCreate it sets the title and shows or hides the no-network overlay.
 * All taps go through onClick, where the error button re-checks the network and runs the parent's
 * initWebView again.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.BaseCarWebActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;

/**
 *
 * ClassName: BuyCarExplainActivity
 * Function: 购车说明界面
 */
public class BuyCarExplainActivity extends BaseCarWebActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.btn_watch_agreement)
    Button btnWatchAgreement;
    @Bind(R.id.progress_car_browser)
    ProgressBar progressCarBrowser;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are dereferenced right after this call, so tvTitle and rlNoNet must
        // already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        setActivityTitle();
        checkNet();
    }

    /**
     * Only toggles the overlay; it neither loads nor stops the page.
     */
    private void checkNet() {
        if (NetworkUtils.isNetworkOk(this)) {
            rlNoNet.setVisibility(View.GONE);
        } else {
            rlNoNet.setVisibility(View.VISIBLE);
        }
    }

    private void setActivityTitle() {
        tvTitle.setText("购车说明");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_half_buy_explain;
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
        // A fixed address: unlike the car detail screen, no token or id is appended.
        return Html5Url.HALF_BUY_DETAIL;
    }

    @OnClick({R.id.rl_back, R.id.btn_watch_agreement, R.id.rl_right_menu_icon, R.id.errorButton})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_watch_agreement:
                // Calling finish after starting the protocol screen means Back from there does not
                // return to this explanation.
                Intent intent = new Intent(this, HalfBuyProtocolActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
            // Retry path: the overlay is updated first, then the parent's initWebView is run
            // again.
            case R.id.errorButton:
                checkNet();
                initWebView();
                break;
        }
    }
}
