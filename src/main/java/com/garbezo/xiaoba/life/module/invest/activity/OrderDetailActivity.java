/*
 * Loads one investment order using the "id" extra and shows its picture, title, shares, prices,
 * order number, creation time and status. The status string sets the status label and decides
 * which actions appear. A pending order can be cancelled or paid, a refunded or closed order can
 * be deleted, and other statuses leave the actions hidden. Paying first asks the server whether
 * the user may join. It then builds an OrderConfirmBean from the loaded detail and opens
 * OrderConfirmActivity. Cancel and delete post to the server and then go back with RESULT_OK,
 * which tells the caller to refresh.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.invest.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.module.invest.bean.OrderDetailBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资订单详情界面
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only after a successful cancel or delete. onBackPressed reads it to decide whether to
     * return RESULT_OK.
     */
    private boolean needRefresh = false;
    private TextView ordersnView, priceHintView, payPriceView, singlePriceView;
    private TextView descView, memberNumberView, tvStatus, tvCancel, tvPay, createTimeView;
    private RoundImageView pictureView;
    /**
     * Stays null until the details request succeeds. The click handlers read its status and id.
     */
    private OrderDetailBean data;
    private View vOpContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_order_detail);
        initViews();
        String id = getIntent().getStringExtra("id");
        // A missing or empty id is sent as "0"; the request is still made.
        if (TextUtils.isEmpty(id)) id = "0";
        fetchData(id);
    }

    private void fetchData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        VolleyUtils.with(this).postShowLoading("investment/order/details", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String jsonStr = jsonObject.optJSONObject("data").toString();
                data = new Gson().fromJson(jsonStr, OrderDetailBean.class);
                showDetailInfo();
            }
        });
    }

    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.top_bar_title);
        textView.setText("投资订单详情");
        findViewById(R.id.top_bar_back_container).setOnClickListener(this);
        pictureView = (RoundImageView) findViewById(R.id.invest_order_detail_picture);
        descView = (TextView) findViewById(R.id.invest_order_detail_desc);
        memberNumberView = (TextView) findViewById(R.id.invest_order_detail_member_number);
        singlePriceView = (TextView) findViewById(R.id.invest_order_detail_single_price);
        priceHintView = (TextView) findViewById(R.id.item_invest_total_price_hint);
        payPriceView = (TextView) findViewById(R.id.invest_order_detail_pay_price);
        ordersnView = (TextView) findViewById(R.id.invest_order_detail_sn);
        createTimeView = (TextView) findViewById(R.id.invest_order_detail_create_time);
        tvStatus = (TextView) findViewById(R.id.invest_order_detail_status);
        tvCancel = (TextView) findViewById(R.id.invest_order_detail_cancel);
        tvCancel.setOnClickListener(this);
        tvPay = (TextView) findViewById(R.id.invest_order_detail_pay);
        tvPay.setOnClickListener(this);
        vOpContainer = findViewById(R.id.invest_order_detail_op_container);
        // Starting state before any data loads: the action area is hidden, cancel is visible and
        // pay is hidden. showDetailInfo changes these per status.
        vOpContainer.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvPay.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void showDetailInfo() {
        NetImageUtils.loadSimpleImage(data.getImages(), pictureView);
        descView.setText(data.getTitle());
        memberNumberView.setText(StringUtils.formatLocale("%s股", data.getTotal()));
        singlePriceView.setText(StringUtils.formatLocale("¥%s", data.getOne_money()));
        payPriceView.setText(StringUtils.strToDouble_new(data.getMoney()));
        ordersnView.setText(data.getOrdersn());
        createTimeView.setText(data.getCreatetime());
        // The default hint is "实付款". Statuses "0" and "-1" replace it with "需付款".
        priceHintView.setText("实付款: ");
        String status = data.getStatus();
        // Status "0" shows the action area, relabels cancel and shows pay. Statuses "1" to "4"
        // only set the label. Statuses "5" and "-1" share a case that shows delete, then split on
        // the label. Any other value leaves the label unset and the actions hidden.
        switch (status) {
            //status  0=待付款 1=正参与 2=退股申请 3=待退款 4=退款中 5=已退股 -1=已关闭
            case "0":
                priceHintView.setText("需付款: ");
                vOpContainer.setVisibility(View.VISIBLE);
                tvCancel.setText("取消认购");
                tvPay.setVisibility(View.VISIBLE);
                tvStatus.setText("待参与");
                break;
            case "1":
                tvStatus.setText("正参与");
                break;
            case "2":
                tvStatus.setText("退股申请");
                break;
            case "3":
                tvStatus.setText("待退款");
                break;
            case "4":
                tvStatus.setText("退款中");
                break;
            case "5":
            case "-1":
                vOpContainer.setVisibility(View.VISIBLE);
                tvCancel.setText("删除订单");
                tvCancel.setVisibility(View.VISIBLE);
                if ("-1".equals(status)) {
                    tvStatus.setText("已关闭");
                    priceHintView.setText("需付款: ");
                } else {
                    tvStatus.setText("已退股");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed, which finishes the activity. If no
        // cancel or delete happened, the default result is left in place.
        if (needRefresh) setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_container:
                onBackPressed();
                break;
            case R.id.invest_order_detail_cancel:
                //status  0=待付款 1=正参与 2=退股申请 3=待退款 4=退款中 5=已退股 -1=已关闭
                if ("0".equals(data.getStatus())) {
                    goToCancel(data.getId());
                } else {
                    goToDelete(data.getId());
                }
                break;
            case R.id.invest_order_detail_pay:
                checkIsCanJoin();
                break;
        }
    }

    private void checkIsCanJoin() {
        // The request sends no parameters, and success only means the user may join. The bean is
        // filled from the detail fields, with money used as price and the order id used as
        // orderid. Failure code 1007 reads a date from "data", formats it with getDateYM4 and
        // shows it in an alert without a cancel button. Other codes use the default handling.
        VolleyUtils.with(this).postShowLoading("investment/index/purchase", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                OrderConfirmBean bean = new OrderConfirmBean();
                bean.setOrdersn(data.getOrdersn());
                bean.setInvestment_id(data.getInvestment_id());
                bean.setOne_money(data.getOne_money());
                bean.setPrice(data.getMoney());
                bean.setOrderid(data.getId());
                bean.setTitle(data.getTitle());
                bean.setTotal(data.getTotal());
                Intent intent = new Intent(activity, OrderConfirmActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                int code = jsonObject.optInt("code");
                if (1007 == code) {
                    String data = jsonObject.optString("data");
                    String dateYM4 = DateTimeUtils.getDateYM4(data);
                    DialogUtils.showAlert(activity, "您近期有操作退股，" + dateYM4 + "之前暂不能参与投资项目。")
                            .hideCancel(true);
                } else {
                    super.onFailure(jsonObject);
                }
            }
        });
    }

    private void goToCancel(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);
        // Cancel posts to "investment/order/deleted" and delete posts to "investment/order/del".
        // On success, both set needRefresh and go back so the caller receives RESULT_OK.
        VolleyUtils.with(activity).postShowLoading("investment/order/deleted", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("取消认购成功");
                needRefresh = true;
                onBackPressed();
            }
        });
    }

    private void goToDelete(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);
        VolleyUtils.with(activity).postShowLoading("investment/order/del", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("订单已删除");
                needRefresh = true;
                onBackPressed();
            }
        });
    }
}
