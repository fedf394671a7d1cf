/*
 * Lets a user pay for a membership order. onCreate reads type, order id, price and level name from
 * the Intent, inflates the layout, and initData fills the summary and has ApiRequestHelper decide
 * which payment rows and dividers to show. Each row tap asks the PayUtils singleton to create a
 * member payment with the channel key "alipay", "wx" or "upacp". onResume registers this activity
 * with PayUtils along with the result texts, and onActivityResult passes every result on to it.
 * The activity serves as PayUtils' OnBackListener through onPayBack.
 */
package com.garbezo.xiaoba.life.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.utils.PayUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class VipPayActivity extends BaseActivity implements PayUtils.OnBackListener{

    @Bind(R.id.top_bar_title)    TextView mTvTitle;
    @Bind(R.id.tv_order_price)   TextView mTvOrderPrice;
    @Bind(R.id.tv_order_price_really) TextView mTvRealPrice;
    @Bind(R.id.tv_order_number)  TextView mTvOrderNumber;

    private String orderId;
    private String price;
    private String levelname;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initData runs, because it displays price and levelname.
        type =   getIntent().getStringExtra("type");
        orderId =   getIntent().getStringExtra("orderId");
        price =   getIntent().getStringExtra("price");
        levelname =   getIntent().getStringExtra("levelname");
        setContentView(R.layout.activity_vip_pay);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String upgradeStr = "VIP会员";
        // Only type "4" changes the upgrade label used in the result messages. Any other value,
        // null included, keeps the default label.
        if ("4".equals(type) ){
            upgradeStr = "城市代理人";
        }
        // This runs on every resume, so returning to the screen registers it with PayUtils again.
        // The four texts are the success title, success detail, failure title and failure detail.
        PayUtils.getInstance().onResume(this, this, "vip").resultMessage("支付成功", "恭喜您，您已升级为"+upgradeStr, "支付失败", "很抱歉，升级为" + upgradeStr + "失败，请再次尝试");
    }

    @Override
    public void onBackPressed() {
        // Back always reports a non-success to onPayBack, which switches tabs, then finishes
        // without setting a result.
        onPayBack(this, false);
        finish();
    }

    @Override
    public void onBack(View view) {
        // Routing through onBackPressed gives this path the same tab switch and finish as the
        // system back key.
        onBackPressed();
    }

    private void initData() {
        mTvTitle.setText("会员特权");
        mTvOrderPrice.setText(price);
        // Both price views show the same string, and no discount is computed here.
        mTvRealPrice.setText(price);
        mTvOrderNumber.setText(levelname);

        //根据规则显示或者隐藏支付控件
        View divider = findViewById(R.id.pay_divider);
        // These ids are looked up directly because they are not bound fields. Which of them stay
        // visible is decided inside checkPayEnable.
        ApiRequestHelper.checkPayEnable(findViewById(R.id.rl_pay_alipay), findViewById(R.id.rl_pay_weixin), findViewById(R.id.rl_pay_upacp), divider, findViewById(R.id.pay_divider_2));
    }

    @OnClick({R.id.rl_pay_alipay, R.id.rl_pay_weixin, R.id.rl_pay_upacp})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_alipay:
                // An empty or missing orderId shows an order-state error toast instead of starting
                // a payment. Each channel makes this check separately.
                if (!TextUtils.isEmpty(orderId)) {
                    PayUtils.getInstance().createMemberPayment(orderId, "alipay");
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), "订单状态出错");
                }
                break;
            case R.id.rl_pay_weixin:
                if (!TextUtils.isEmpty(orderId)) {
                    PayUtils.getInstance().createMemberPayment(orderId, "wx");
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), "订单状态出错");
                }
                break;
            case R.id.rl_pay_upacp:
                if (!TextUtils.isEmpty(orderId)) {
                    PayUtils.getInstance().createMemberPayment(orderId, "upacp");
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), "订单状态出错");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PayUtils after super, and this screen does no handling of its
        // own.
        PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPayBack(Activity activity, boolean isPaySuccess) {
        // 切换到第 4 个标签页
        UIUtils.switchTabPager(this, 4);
    }
}
