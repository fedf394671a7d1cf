/*
 * Shows the outcome screen after a coin transfer and offers three exits. The back icon only
 * finishes. The balance button opens the coin balance screen, and the return button opens the
 * invest home page in the in-app browser. Both buttons also post COMMON_BROWSER_FINISH on the
 * event bus and finish this screen.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.github.jimu.msg.EventManager;

/**
 * 微金币转账到投资结果
 */
public class MicroCoinTransferInvestResultActivity extends BaseAssetsActivity {
    private TextView tv_title;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_transfer_invest_result;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("转出结果");
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_see_balance, R.id.tv_return);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Repeated fast taps on the same view are dropped before any navigation runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        final int resId = v.getId();
        if (resId == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (resId == R.id.tv_see_balance) {
            UIRouterUtils.openRouterUri(this, "xblife://assets/mine/microcoin");
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            finish();
        } else if (resId == R.id.tv_return) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            // Seconds, not milliseconds, are appended as the timestamp query value, so the URL
            // differs for each second it is opened.
            long timestamp = System.currentTimeMillis() / 1000;
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_INVEST_INDEX + "?timestamp=" + timestamp);
            bundle.putBoolean("show_title", false);
            // The leading ff alpha byte makes this progress_color value fully opaque ARGB.
            bundle.putInt("progress_color", 0xffc49e80);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            finish();
        }
    }
}
