/*
 * Shows an order's serial number and amount, and sends the user on to the shared checkout route
 * when the pay button is tapped. The four package-private order fields are written from the
 * launching Intent by HousePayActivity$$Router$$Autowired. initView binds the two text views,
 * initEvent registers the pay button, and initData fills the views from those fields. onClick
 * packs the fields into a Bundle, opens the checkout route with it, and closes this screen.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.house.R;

/**
 * 房产订单支付：显示订单号与应付金额，去支付交给公共收银台（与房产页面的 toPay 同一路由）
 */
public class HousePayActivity extends HouseBaseActivity {

    String orderType;

    String payMoney;

    String orderId;

    String orderSn;

    private TextView tvPayMoney;
    private TextView tvOrderSn;

    @Override
    protected int getLayoutRes() {
        return R.layout.house_activity_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("订单支付");
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tvOrderSn = (TextView) findViewById(R.id.tv_order_sn);
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.tv_go_pay);
    }

    @Override
    protected void initData() {
        // A null or empty amount shows as "¥0.00", and any other string is shown as it is, so
        // "12.5" gives "¥12.5" with no rounding.
        tvPayMoney.setText(String.format("¥%s", TextUtils.isEmpty(payMoney) ? "0.00" : payMoney));
        tvOrderSn.setText(TextUtils.isEmpty(orderSn) ? "" : orderSn);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_go_pay) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", orderSn);
            bundle.putString("order_id", orderId);
            bundle.putString("pay_money", payMoney);
            bundle.putString("orderType", orderType);
            // The same payMoney value travels under two keys, "pay_money" and "order_amount", so
            // the route receives the amount under both names.
            bundle.putString("order_amount", payMoney);
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            // Finishing right after opening the route takes this screen off the back stack, so
            // leaving the checkout page does not return here.
            finish();
        }
    }
}
