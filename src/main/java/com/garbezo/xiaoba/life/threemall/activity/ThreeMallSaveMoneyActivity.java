/*
 * Shows a savings-guide screen with a title bar and four store images, each of which opens a web
 * page in the in-app browser. onCreate styles the status bar, inflates the layout through data
 * binding and then wires the click listeners. All taps go through one onClick, which picks the
 * page by view id and hands a bundle to the router.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallSaveMoneyActivityBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class ThreeMallSaveMoneyActivity extends BaseActivity {
    private ThreeMallSaveMoneyActivityBinding mThreeMallSaveMoneyActivityBinding;

    /**
     * Returns 0 rather than a layout id; the content view is set through DataBindingUtil in
     * initView instead.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // initView must run before initListener, because it assigns the binding field that
        // initListener reads; in the other order initListener would hit a NullPointerException.
        initView();
        initListener();
    }

    private void initView() {
        mThreeMallSaveMoneyActivityBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_save_money_activity);
        mThreeMallSaveMoneyActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallSaveMoneyActivityBinding.titleBarLayout.tvTitle.setText("省钱攻略");
    }

    private void initListener() {
        mThreeMallSaveMoneyActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallSaveMoneyActivityBinding.ivTaobao.setOnClickListener(this);
        mThreeMallSaveMoneyActivityBinding.ivJingdong.setOnClickListener(this);
        mThreeMallSaveMoneyActivityBinding.ivPinduoduo.setOnClickListener(this);
        mThreeMallSaveMoneyActivityBinding.ivWeipinhui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_taobao) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "saving_strategy"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.iv_jingdong) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "jd_saving_strategy"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.iv_pinduoduo) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "pdd_saving_strategy"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.iv_weipinhui) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "weipinhui_saving_strategy"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
