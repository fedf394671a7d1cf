/*
 * Shows an investment order that is waiting for payment and lets the user pay it through one of
 * three channels. The order arrives either as the serialized "data" extra when the screen starts,
 * or through confirmOrder, which posts the investment id and share count to the server and then
 * refreshes an open instance or starts a new one. Payment goes through the PayUtils singleton.
 * onResume registers this screen as its result listener, the pay rows create a payment for the
 * current order id, and onActivityResult forwards results to it. onPayBack then moves the user to
 * the investment main screen.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.module.invest.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.utils.PayUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单确认界面
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener, PayUtils.OnBackListener {
    private TextView ordersnView;
    private TextView priceView;
    private TextView tv_join_project_name;          //加入方案
    private TextView tv_join_number;                //加入份数
    private TextView tv_single_price;               //单份金额

    /**
     * Order shown on screen. It is null when the intent had no "data" extra, and then showInfo
     * shows an error toast and hides the pay container.
     */
    private OrderConfirmBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_order_confirm);
        initViews();

        // initViews has to run before this, because showInfo writes into the text views that it
        // looks up.
        data = (OrderConfirmBean) getIntent().getSerializableExtra("data");
        showInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one, so the payment helper is bound again
        // to this screen and its two result messages each time the screen returns to the
        // foreground.
        PayUtils.getInstance().onResume(this, this, "invest")
                .resultMessage("恭喜您，参与成功！", "很抱歉，您没有参与成功！");
    }

    /**
     * confirmOrder calls this when the context it was given is already this screen, so the shown
     * order is replaced instead of a second copy being opened.
     */
    private void updateData(OrderConfirmBean data) {
        this.data = data;
        showInfo();
    }

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("确认参与");
        findViewById(R.id.rl_back).setOnClickListener(this);
        ordersnView = (TextView) findViewById(R.id.invest_order_confirm_sn);
        priceView = (TextView) findViewById(R.id.invest_order_confirm_price);
        tv_join_project_name = (TextView) findViewById(R.id.tv_join_project_name);
        tv_join_number = (TextView) findViewById(R.id.tv_join_number);
        tv_single_price = (TextView) findViewById(R.id.tv_single_price);
        View alipayView = findViewById(R.id.rl_pay_alipay);
        View wxpayView = findViewById(R.id.rl_pay_weixin);
        View upacpView = findViewById(R.id.rl_pay_upacp);
        alipayView.setOnClickListener(this);
        wxpayView.setOnClickListener(this);
        upacpView.setOnClickListener(this);
        ApiRequestHelper.checkPayEnable(alipayView, wxpayView, upacpView,
                findViewById(R.id.pay_divider),
                findViewById(R.id.pay_divider_2));
    }

    private void showInfo() {
        if (data == null) {
            ToastUtils.showToast(this, "确认订单信息出错！");
            findViewById(R.id.pay_container).setVisibility(View.GONE);
        } else {
            ordersnView.setText(data.getOrdersn());
            tv_join_project_name.setText(data.getTitle());   //加入方案
            // The share count gets a share-unit suffix and the single price gets a yuan prefix, so
            // total "3" shows as "3股" and one_money "100" shows as "¥100". The total price below
            // is set as it comes.
            tv_join_number.setText(StringUtils.formatLocale("%s股", data.getTotal()));
            tv_single_price.setText(StringUtils.formatLocale("¥%s", data.getOne_money()));
            priceView.setText(data.getPrice());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_pay_alipay) {
            // Each channel sends its own channel key together with the order id. This relies on
            // data having been set, because getOrderid is read from it directly.
            PayUtils.getInstance().createInvestPayment(data.getOrderid(), "alipay");
        } else if (v.getId() == R.id.rl_pay_weixin) {
            PayUtils.getInstance().createInvestPayment(data.getOrderid(), "wx");
        } else if (v.getId() == R.id.rl_pay_upacp) {
            PayUtils.getInstance().createInvestPayment(data.getOrderid(), "upacp");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the payment helper, whatever its request code.
        PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPayBack(Activity activity, boolean isPaySuccess) {
        // This runs whether the payment succeeded or not. It switches the tab pager to index 4,
        // opens the investment main screen at index 1, and finishes the activity that the helper
        // passed in, which is not necessarily this one.
        UIUtils.switchTabPager(this, 4);
        Intent intent = new Intent(this, InvestMainActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Posts the investment id and share count while a loading indicator shows. On success the
     * "data" object is parsed into an OrderConfirmBean. NEW_TASK is added because the context may
     * not be an activity. Failure code 4002 shows the server message and routes to the investment
     * main screen the same way onPayBack does. Any other code falls back to the default failure
     * handling.
     */
    public static void confirmOrder(final Context context, final String investId, final String number) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", investId);
        params.put("number", number);
        VolleyUtils.with(context).postShowLoading("investment/confirm/order", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                OrderConfirmBean data = new Gson().fromJson(
                        jsonObject.optJSONObject("data").toString(), OrderConfirmBean.class);
                if (context instanceof OrderConfirmActivity) {
                    ((OrderConfirmActivity) context).updateData(data);
                } else {
                    Intent intent = new Intent(context, OrderConfirmActivity.class);
                    intent.putExtra("data", data);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                int code = jsonObject.optInt("code");
                if (code == 4002) {
                    ToastUtils.showToastLong(context, jsonObject.optString("message"));
                    UIUtils.switchTabPager(context, 4);
                    Intent intent = new Intent(context, InvestMainActivity.class);
                    intent.putExtra("index", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    super.onFailure(jsonObject);
                }
            }
        });
    }
}
