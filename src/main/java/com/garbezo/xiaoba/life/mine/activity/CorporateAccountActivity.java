/*
 * Shows a corporate-account screen with two tappable rows. One shows the toast "企业支付宝" and the
 * other "企业钱包". initData loads nothing.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 对公账户
 */
public class CorporateAccountActivity extends AbstractTitleBarActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_corporate_account;
    }

    @Override
    protected void initView() {
        showTitleBar("对公账户");
        addClickListener(R.id.rl_companies_alipay, R.id.rl_companies_wallet);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // Repeated taps are dropped before the row check, so a fast second tap shows no toast.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (vId == R.id.rl_companies_alipay) {
            showToast("企业支付宝");
        } else if (vId == R.id.rl_companies_wallet) {
            showToast("企业钱包");
        }
    }

    @Override
    protected void initData() {

    }
}
