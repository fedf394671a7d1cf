/*
 * Shows the wallet settings screen, whose items open the change-password and wallet-logout screens
 * by router URI. The screen subscribes to the event bus before its view is built, closes itself on
 * FINISH_LOGOUT, and unsubscribes when it is destroyed.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Describe: 银联钱包设置
 */
public class WalletSettingActivity extends BaseAssetsActivity implements EventListener<CommonEvent> {

    private TextView tv_title;

    @Override
    protected void onCreateViewBefore() {
        // Subscribing here lets a logout finished elsewhere close this screen.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the base teardown, so no event reaches a destroyed screen.
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_setting;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("设置");
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_change_pwd, R.id.tv_log_out);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated taps on the same view are dropped after the base class handling.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.tv_change_pwd) {//修改支付密码
            UIRouterUtils.openRouterUri(activity, "xblife://assets/modify/wallet/password");
        } else if (id == R.id.tv_log_out) {//注销钱包
            UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/logout");
        } else if (id == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // Other event types are ignored.
        if (EventType.FINISH_LOGOUT == commonEvent.getType()) {
            finish();
        }
    }
}
