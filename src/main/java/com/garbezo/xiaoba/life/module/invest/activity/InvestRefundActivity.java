/*
 * Shows the refund details for one investment and submits a share-refund request. onCreate
 * requires the "investid" extra; with it, views are bound and "investment/order/refund-info" is
 * fetched to fill name, count, unit price and total. The submit button posts to
 * "investment/order/refund-order" and is disabled during the request, then re-enabled on failure
 * or error. On success a toast is shown, and when it finishes the app switches the bottom tab and
 * opens InvestMainActivity on its "my investments" tab.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.invest.bean.RefundInfoBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestRefundActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView titleView;
    @Bind(R.id.item_invest_refund_name)
    TextView tvRefundName;
    @Bind(R.id.item_invest_refund_number)
    TextView tvRefundNumber;
    @Bind(R.id.item_invest_refund_unit_price)
    TextView tvRefundUnitPrice;
    @Bind(R.id.item_invest_refund_total_price)
    TextView tvRefundTotalPrice;
    @Bind(R.id.item_invest_refund_submit)
    TextView btnRefundSubmit;

    // 投资项目的ID
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_refund);
        id = getIntent().getStringExtra("investid");
        // Without an id the activity finishes before ButterKnife.bind, so the bound fields stay
        // null and no request is made.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToastLong("获取投资项目ID出错");
            finish();
        } else {
            ButterKnife.bind(this);
            initViewAndData();
        }
    }

    //初始化界面
    private void initViewAndData() {
        titleView.setText("退股确认");
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("investment_id", id);
        VolleyUtils.with(this).postShowLoading("investment/order/refund-info", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The "data" object is parsed into RefundInfoBean and its values are written
                // straight into the bound views.
                String json = response.optJSONObject("data").toString();
                RefundInfoBean bean = new Gson().fromJson(json, RefundInfoBean.class);
                tvRefundName.setText(bean.getTitle());
                tvRefundNumber.setText(String.format("%s股", bean.getNum()));
                // Both money values go through formatBalanceKeep2 before the currency sign; the
                // total is labelled as refunded by the original payment route.
                tvRefundUnitPrice.setText(String.format("¥%s", StringUtils.formatBalanceKeep2(bean.getUnit_price())));
                tvRefundTotalPrice.setText(String.format("¥%s (原路退还)",StringUtils.formatBalanceKeep2(bean.getTotal_money())));
            }
        });
    }

    /**
     * The generated binder routes clicks on this button here through its debouncing listener.
     */
    @OnClick({R.id.item_invest_refund_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_invest_refund_submit:
                doRefund();
                break;
        }
    }

    //处理退股申请
    private void doRefund() {
        // Re-enabled in onFailure and onError so the user can retry; on success it stays disabled
        // until goToOrderList runs.
        btnRefundSubmit.setEnabled(false);// 点击以后可防止重复提交
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("investment_id", id);
        VolleyUtils.with(this).postShowLoading("investment/order/refund-order", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
               showToastAndGoTo();
            }

            @Override
            public void onFailure(JSONObject response) {
                super.onFailure(response);
                btnRefundSubmit.setEnabled(true);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                btnRefundSubmit.setEnabled(true);
            }
        });
    }

    private void showToastAndGoTo() {
        // The message says the refund completes within three working days; navigation waits for
        // the toast callback's onFinish.
        ToastUtils.showToast("申请退股完成！\n系统将在三个工作日内完成退款", 3000, new ToastUtils.Callback() {
            @Override
            public void onFinish() {
                goToOrderList();
            }
        });
    }

    private void goToOrderList() {
        // runOnUiThread keeps the view change and navigation on the main thread, whichever thread
        // runs the toast callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnRefundSubmit.setEnabled(true);
                //先切换底部标签，再打开投资主页的我的投资页
                UIUtils.switchTabPager(activity, 4);
                Intent intent = new Intent(activity,InvestMainActivity.class);
                intent.putExtra("index", 1);//投资
                startActivity(intent);
                // Finishing removes this confirmation screen, so back does not return to a refund
                // that was already submitted.
                finish();
            }
        });
    }
}
