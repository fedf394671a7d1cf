/*
 * Runs the trade section. A tab bar swaps one content container between home, order and help
 * fragments, and a new fragment is created on each tab change. The trade type from the "type"
 * extra is passed to the home and order fragments as their "type" argument, and it picks the JD or
 * TBK help fragment. changeTradeType only affects fragments created later. Launching with from
 * equal to "allorder" opens the order tab by a simulated click; any other launch places the home
 * fragment directly. Activity results are forwarded to CallbackContext.
 */
package com.garbezo.xiaoba.life.module.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ali.auth.third.ui.context.CallbackContext;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.trade.fragment.JDHelpFragment;
import com.garbezo.xiaoba.life.module.trade.fragment.TBKHelpFragment;
import com.garbezo.xiaoba.life.module.trade.fragment.TradeHomeFragment;
import com.garbezo.xiaoba.life.module.trade.fragment.TradeOrderFragment;
import com.garbezo.xiaoba.life.module.trade.popup.TradeSwitcher;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

/**
 * Desc : trade整体Activity
 */
public class TradeMainActivity extends BaseActivity implements TabBarGroup.OnCheckedChangeListener {
    /**
     * Fragments already on screen keep the value they were created with.
     */
    private String tradeType = ""; //trade type, e.g. jindong

    @Override
    protected void initStatusBarImmersion() {
        // 此页面不做状态栏沉浸处理
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_main);

        TabBarGroup tabBarGroup = (TabBarGroup) findViewById(R.id.trade_main_tabbar);
        // The listener is registered before the simulated click below, so that click can reach
        // onCheckedChanged.
        tabBarGroup.setOnCheckedChangeListener(this);

        tradeType = getIntent().getStringExtra("type");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String from = getIntent().getStringExtra("from");
        if ("allorder".equals(from)) {
            // 进入所有订单界面
            tabBarGroup.findViewById(R.id.tbk_tab_order).performClick();
        } else {
            /***1.init home page***/
            Bundle bundle = new Bundle();
            bundle.putString("type", tradeType);
            TradeHomeFragment fragment = new TradeHomeFragment();
            fragment.setArguments(bundle);

            ft.replace(R.id.trade_main_content, fragment);
            // Commits even after the activity state has been saved; the change may then be lost on
            // restore.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        Fragment fragment = null;
        switch (checkedId) {
            case R.id.tbk_tab_home:
                //home
                fragment = new TradeHomeFragment();
                Bundle homeBundle = new Bundle();
                homeBundle.putString("type", tradeType);
                fragment.setArguments(homeBundle);
                break;
            case R.id.tbk_tab_order:
                //order
                fragment = new TradeOrderFragment();
                Bundle orderBundle = new Bundle();
                orderBundle.putString("type", tradeType);
                fragment.setArguments(orderBundle);

                break;
            case R.id.tbk_tab_help:
                //help
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    fragment = new JDHelpFragment();

                } else {
                    fragment = new TBKHelpFragment();
                }
                break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.trade_main_content, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to CallbackContext after the superclass has handled it.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 改变淘宝客类型
     */
    public void changeTradeType(String tradeType) {
        // Only the field changes; the fragment on screen is not rebuilt until the next tab change.
        this.tradeType = tradeType;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
