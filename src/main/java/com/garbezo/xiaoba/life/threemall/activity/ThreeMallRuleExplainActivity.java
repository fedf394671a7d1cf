/*
 * Shows a rule-explanation screen with one icon per marketplace. Tapping an icon opens the in-app
 * browser route on the return-rules URL, with a per-marketplace code put in place of its {number}
 * placeholder. The back icon closes the screen.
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallRuleExplainActivityBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * @Description 三方电商返佣规则
 */
public class ThreeMallRuleExplainActivity extends BaseActivity {

    private ThreeMallRuleExplainActivityBinding mThreeMallRuleExplainActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        initView();
        initListener();
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because initView sets the content view through DataBindingUtil.
        return 0;
    }

    private void initView() {
        mThreeMallRuleExplainActivityBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_rule_explain_activity);
        mThreeMallRuleExplainActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallRuleExplainActivityBinding.titleBarLayout.tvTitle.setText("规则说明");
    }

    private void initListener() {
        // The back icon and the five marketplace icons all route to onClick.
        mThreeMallRuleExplainActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallRuleExplainActivityBinding.ivTaobao.setOnClickListener(this);
        mThreeMallRuleExplainActivityBinding.ivJingdong.setOnClickListener(this);
        mThreeMallRuleExplainActivityBinding.ivPinduoduo.setOnClickListener(this);
        mThreeMallRuleExplainActivityBinding.ivWeipinhui.setOnClickListener(this);
        mThreeMallRuleExplainActivityBinding.ivDouyin.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps within the double-click window of isFastDoubleClick are dropped after the base
        // class has handled them.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_taobao) {
            // All five marketplace branches build the same bundle: fixed title, title change off
            // and need_token false. They differ only in the code substituted into the URL.
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "tbexp"));
            bundle1.putBoolean("change_title", false);
            bundle1.putString("title_text", "返佣说明");
            bundle1.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle1);
        } else if (id == R.id.iv_jingdong) {
            //规则说明返京东
            Bundle bundle2 = new Bundle();
            bundle2.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "jdexp"));
            bundle2.putBoolean("change_title", false);
            bundle2.putString("title_text", "返佣说明");
            bundle2.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle2);
        } else if (id == R.id.iv_pinduoduo) {
            // 规则说明返拼多多
            Bundle bundle3 = new Bundle();
            bundle3.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "pdexp"));
            bundle3.putBoolean("change_title", false);
            bundle3.putString("title_text", "返佣说明");
            bundle3.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle3);
        } else if (id == R.id.iv_weipinhui) {
            // 规则说明返唯品会
            Bundle bundle4 = new Bundle();
            bundle4.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "vpexp"));
            bundle4.putBoolean("change_title", false);
            bundle4.putString("title_text", "返佣说明");
            bundle4.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle4);
        } else if (id == R.id.iv_douyin) {
            // 规则说明返抖音
            Bundle bundle5 = new Bundle();
            bundle5.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "DY"));
            bundle5.putBoolean("change_title", false);
            bundle5.putString("title_text", "返佣说明");
            bundle5.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle5);
        }
    }
}
