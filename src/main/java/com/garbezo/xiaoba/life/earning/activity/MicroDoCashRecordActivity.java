/*
 * Shows the withdrawal record page under a title bar and sends a tap on the time row to the month
 * picker through a router URI rather than a direct activity start.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.view.View;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.earning.R;

/**
 * 提现记录. The month row opens the month picker of the records.
 */
public class MicroDoCashRecordActivity extends AbstractTitleBarActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_micro_do_cash_record;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("提现记录");
        addClickListener(R.id.ll_time);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the time row is handled here; taps on any other registered view are left to the
        // base class call above.
        if (v.getId() == R.id.ll_time) {
            UIRouterUtils.openRouterUri(this, "xblife://earning/cash/timepicker");
        }
    }
}
