/*
 * Lets the user pick an oil-card after-sales type. Each of the two rows opens its own router page
 * with an empty Bundle, and this screen stays open underneath.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;
import android.view.View;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.rechargecenter.R;

public class RefundApplyChooseActivity extends AbstractTitleBarActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_refund_apply_choose;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.rl_refund_card_patch,R.id.rl_refund_card_return);
    }

    @Override
    protected void initData() {
        showTitleBar("选择售后类型");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The row id alone chooses the route, since no extras are passed to either page.
        if (view.getId() == R.id.rl_refund_card_patch){
            Bundle args = new Bundle();
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/refund/card/patch",args);
        }else if (view.getId() == R.id.rl_refund_card_return){
            Bundle args = new Bundle();
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/refund/card/return",args);

        }
    }
}
