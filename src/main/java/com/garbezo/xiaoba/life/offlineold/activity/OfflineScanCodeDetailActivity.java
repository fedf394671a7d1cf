/*
 * Shows the detail page of a scan-to-pay offline order. onCreateViewBefore autowires order_sn from
 * the intent, initData posts it to OrderDetailsApi, and the success callback stores the parsed
 * bean and calls showDataInfo to fill the text views. showDataInfo also caches the order number
 * and merchant phone, which the copy and contact click handlers read later. Before a response
 * arrives those cached fields are null, so the click handlers act on empty values.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.OrderDetailsApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineScanCodeDetailBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

import java.util.HashMap;
import java.util.Map;

public class OfflineScanCodeDetailActivity extends AbstractTitleBarActivity {
    private OfflineScanCodeDetailBean detailBean;
    private String mCallTel;
    private String mOrderSn;
    private TextView tvStatus;
    private TextView tvOrderPay;
    private TextView tvCoinsDeduction;
    private TextView tvTotalOrderPrice;
    private TextView tvOrderIntegral;
    private TextView tvOrderSn;
    private TextView tvOrderCreateTime;
    private TextView tvShopName;
    private TextView pay_type_text;
    private RelativeLayout rl_pay_money_view;

    /**
     * Package-visible so the generated autowired injector can assign it from the "order_sn" intent
     * extra.
     */
    String order_sn;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_scancode_details;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before initData, which reads order_sn to build the request.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("订单详情");
        showLeftIcon(R.mipmap.common_title_bar_back_icon);
        tvStatus = findViewById(R.id.tv_scan_pay_status);
        tvOrderPay = findViewById(R.id.tv_scan_pay_money);
        tvCoinsDeduction = findViewById(R.id.tv_coins_deduction);
        pay_type_text = findViewById(R.id.pay_type_text);
        tvTotalOrderPrice = findViewById(R.id.tv_total_order_price);
        tvOrderIntegral = findViewById(R.id.tv_scan_pay_integral);
        tvOrderSn = findViewById(R.id.tv_scan_order_sn);
        tvOrderCreateTime = findViewById(R.id.tv_scan_create_time);
        tvShopName = findViewById(R.id.tv_shop_name);
        rl_pay_money_view = findViewById(R.id.rl_pay_money_view);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_scan_order_sn_copy, R.id.tv_scan_contact_merchant);
    }

    @Override
    protected void initData() {
        // The server reads the order number from "ordersn" and the order kind from the
        // "order[type]" key.
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", order_sn);
        map.put("order[type]", "scan_order");
        HttpUtils.doHttp(this, new OrderDetailsApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean t) {
                // The parsed bean may be null, and showDataInfo then leaves every view untouched.
                detailBean = t.getDataAsBean(OfflineScanCodeDetailBean.class);
                showDataInfo();
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast appears, and the views keep their layout defaults.
                showToast(e.getDisplayMessage());
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The fast double click check runs after super.onClick, so the base handler still sees
        // every click.
        if (MyCommonUtils.isFastDoubleClick()) return;

        //复制订单号
        if (id == R.id.tv_scan_order_sn_copy) {
            // mOrderSn is set only in showDataInfo, so copying before the response arrives passes
            // null.
            StringUtils.copySth(this, "线下扫码订单", mOrderSn);

            //联系商家
        } else if (id == R.id.tv_scan_contact_merchant) {
            goCallMerchant();
        }
    }

    /**
     * Status codes map to labels: 10 gives "待付款", 15 gives "已完成", 20 or 50 give "付款完成", and any
     * other code gives "付款失败".
     */
    private void showDataInfo() {
        if (detailBean != null) {
            int pay_type = detailBean.getPay_type();
            mOrderSn = detailBean.getOrdersn();
            mCallTel = detailBean.getTel();
            //付款状态
            tvStatus.setText(detailBean.getStatus() == 10 ? "待付款" : (detailBean.getStatus() == 15 ? "已完成" : ((detailBean.getStatus() == 20 || detailBean
                    .getStatus() == 50) ? "付款完成" : "付款失败")));

            //实际支付
            tvOrderPay.setText(StringUtils.isEmptyStr(String.format("¥%s", detailBean.getActual_amount()), "¥0.00"));
            // pay_type 11 is the only card-pack case, and every other value is labelled as a red
            // packet deduction.
            pay_type_text.setText(pay_type == 11 ? "卡包支付" : "红包抵扣");
            // For pay_type 11 the row shows the order amount with no minus sign, for example
            // "¥50.00". Otherwise it shows deduct_credit2 as a negative, for example "-¥5.00".
            tvCoinsDeduction.setText(String.format(pay_type == 11 ? "¥%s" : "-¥%s",
                                                   pay_type == 11 ? detailBean.getOrder_amount() : detailBean.getDeduct_credit2()));

            //订单总额
            tvTotalOrderPrice.setText(String.format("¥%s", detailBean.getOrder_amount()));
            //卡包支付时隐藏实付金额
            rl_pay_money_view.setVisibility(pay_type == 11 ? View.GONE : View.VISIBLE);
            //销巴积分
            tvOrderIntegral.setVisibility(detailBean.getStatus() == 20 && pay_type != 11 ? View.VISIBLE : View.GONE);
            // The points line shows the order amount, greyed label then red figure. It is visible
            // only when status is 20 and pay_type is not 11.
            tvOrderIntegral.setText(TextSpanBuilder
                    .create("销巴积分：")
                    .foregroundColor(0xFF999999)
                    .append(detailBean.getOrder_amount()).foregroundColor(0xFFEE1A1A)
                    .build()
            );

            //订单信息
            tvOrderSn.setText("订单编号：" + detailBean.getOrdersn());
            // A null or empty creation time falls back to "未知".
            tvOrderCreateTime.setText(StringUtils.isEmptyStr(detailBean.getCreated_at(), "未知"));
            tvShopName.setText("店铺名称：" + StringUtils.isEmptyStr(detailBean.getShop_name(), "未知"));

        }
    }

    //联系商家方式
    private void goCallMerchant() {
        // The phone is empty both before the detail loads and when the server sends none.
        if (TextUtils.isEmpty(mCallTel)) {
            showToast("暂无商家联系方式");
            return;
        }
        // activity is a member not declared in this class.
        MyCommonUtils.callPhone(activity, mCallTel);
    }
}
