/*
 * Shows the outcome of a coin transfer-out with three ways to leave. Autowiring before views are
 * built fills redpacketType, and initData loads nothing. The back icon and return button only
 * finish the screen. The see-balance button opens the balance page with redpacketType, posts a
 * CommonEvent of type MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT, then finishes.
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
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.github.jimu.msg.EventManager;

/**
 * 微币提现结果
 */
public class MicroCoinWithdrawResultActivity extends BaseAssetsActivity{
    private TextView tv_title;

    /**
     * Forwarded unchanged to the balance page, even when it is null.
     */
    String redpacketType;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_do_cash_result;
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
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon){
            finish();
        } else if (id == R.id.tv_see_balance){
            Bundle bundle = new Bundle();
            bundle.putString("redpacketType", redpacketType);
            // Passed under the same "redpacketType" key so the balance page receives the value
            // this screen was given.
            UIRouterUtils.openRouterUri(this, "xblife://assets/new/my/balance", bundle);

            // Posted before finish so subscribed screens are notified as this screen closes
            // itself.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT));
            finish();
        } else if (id == R.id.tv_return){
            finish();
        }
    }
}
