/*
 * Pay-now screen: initView shows the title bar and registers the pay button, and its click in
 * onClick opens the shopcart order-confirm-pay route.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.view.View;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;

public class PayImmediatelyActivity extends AbstractTitleBarActivity {
	@Override
	protected int getLayoutRes() {
		return R.layout.offline_activity_pay_immediately;
	}

	@Override
	protected void initView() {
		super.initView();
		showTitleBar("立即买单");

		addClickListener(R.id.tv_pay_immediately);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int i = view.getId();
		// Only the pay button is handled here. Other clicks go only to the superclass.
		if (i == R.id.tv_pay_immediately) {
			//立即支付
			UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay");
		}
	}
}
