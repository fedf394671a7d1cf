/*
 * Shows refund details for a payment order whose JSON arrives in the "data" extra. onCreate binds
 * the layout, then sets up the title bar and a vertical list. initData parses the JSON into
 * PaymentOrderDetailBean and sums refund money and refund coin over the after entries with status
 * 20. It formats both totals with StringUtils.keepTwoDecimalPlaces and gives every after entry to
 * the list adapter. The title bar's operate button opens a feedback page through the router.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.DoubleNumericalCalculation;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.adapter.LivingPaymentRefundDetailsRcAdapter;
import com.garbezo.xiaoba.life.payment.beans.PaymentOrderDetailBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityRefundDetailsBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 退款详情
 */
public class LivingPaymentRefundDetailsActivity extends BaseActivity {

    /**
     * Order detail JSON set from the Intent by UIRouterUtils.autowire; initData parses it.
     */
    String data;

    /**
     * Running sums over the refunds with status 20; they start at 0.0, so an order with no such
     * entries shows zero.
     */
    private Double totalRefund = 0.0, coRefundOfRedPackets = 0.0;

    private LivingPaymentActivityRefundDetailsBinding mLivingPaymentActivityRefundDetailsBinding;
    private PaymentOrderDetailBean dataBean;
    private List<PaymentOrderDetailBean.DataBean.AfterBean> after;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.living_payment_activity_refund_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mLivingPaymentActivityRefundDetailsBinding = DataBindingUtil.setContentView(this, R.layout.living_payment_activity_refund_details);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.tvTitle.setText("退款详情");
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.tvOperate.setText("意见反馈");
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#FF4F65FF"));
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mLivingPaymentActivityRefundDetailsBinding.recyclerview);
    }

    private void initListener() {
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mLivingPaymentActivityRefundDetailsBinding.titleBarLayout.tvOperate.setOnClickListener(this);
    }

    private void initData() {
        // data must parse into a bean whose getData() and getAfter() are non-null, since both are
        // dereferenced directly here and in the loop.
        dataBean = JsonUtils.fromJson(data, PaymentOrderDetailBean.class);
        after = dataBean.getData().getAfter();
        for (int i = 0; i < after.size(); i++) {
            // Only status 20 entries count: two of them with refund_money "10.5" and "2", plus one
            // entry with another status, give totalRefund 12.5.
            if (after.get(i).getStatus() == 20) {
                // A refund_money or refund_coin value that is missing or not a number counts as 0.
                totalRefund = DoubleNumericalCalculation.add(totalRefund, StringUtils.strToDouble(after.get(i).getRefund_money()));
                coRefundOfRedPackets = DoubleNumericalCalculation.add(coRefundOfRedPackets, StringUtils.strToDouble(after.get(i).getRefund_coin()));
            }
        }
        // The money total gets a 元 suffix; the red-packet total on the next line has no unit.
        mLivingPaymentActivityRefundDetailsBinding.tvTotalRefund.setText(StringUtils.keepTwoDecimalPlaces(totalRefund) + "元");
        mLivingPaymentActivityRefundDetailsBinding.tvCoRefundOfRedPackets.setText(StringUtils.keepTwoDecimalPlaces(coRefundOfRedPackets));
        // The adapter gets the full after list, including entries whose status is not 20.
        LivingPaymentRefundDetailsRcAdapter adapter = new LivingPaymentRefundDetailsRcAdapter(activity, after);
        mLivingPaymentActivityRefundDetailsBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_operate) {
            Bundle bundle = new Bundle();
            // The feedback page is opened with module_type 1.
            bundle.putInt("module_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback",
                    bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
