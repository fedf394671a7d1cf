/*
 * Shows the fixed page Html5Url.HALF_BUY_PROTOCOL inside the base web activity. The four overrides
 * supply the layout, web view, progress bar and address, and onClick handles the back area and
 * menu icon.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.BaseCarWebActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.DialogUtils;

public class HalfBuyProtocolActivity extends BaseCarWebActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.progress_car_browser)
    ProgressBar progressCarBrowser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setActivityTitle runs after super.onCreate because tvTitle and rlRightMenuIcon stay null
        // until the view binder's bind has stored them.
        super.onCreate(savedInstanceState);
        setActivityTitle();
    }

    /**
     * 设置标题
     */
    private void setActivityTitle() {
        tvTitle.setText("五折购服务协议");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_half_buy_protocol;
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
        // Unlike the comparison screen's address, this one carries no token or query parameters.
        return Html5Url.HALF_BUY_PROTOCOL;
    }

    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Any other id falls through the switch with no effect.
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
        }
    }
}
