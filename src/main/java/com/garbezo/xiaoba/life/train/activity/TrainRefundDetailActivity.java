/*
 * Shows the refund breakdown for one train passenger. passenger_id is filled by router injection
 * in onCreateViewBefore. onCreate then binds the layout and sends one request keyed by that id.
 * The success callback writes the name, ticket, fee, refund and time fields into the bound views.
 * The binding must exist before initData, because the callback writes through it. The title bar's
 * back arrow is the only handled click, and it closes the screen.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.RefundDetailApi;
import com.garbezo.xiaoba.life.train.beans.RefundDetailBean;
import com.garbezo.xiaoba.life.train.databinding.TrainRefundDetailsActivityBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款详情
 */
public class TrainRefundDetailActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any init method runs; the request callback and the title bar
     * setup both go through it.
     */
    private TrainRefundDetailsActivityBinding mTrainRefundDetailsActivityBinding;

    /**
     * Package-private, so the router injector can assign it directly; it stays null when the
     * Intent carries no "passenger_id" extra.
     */
    String passenger_id;

    /**
     * 页面跳转注解先初始化
     */
    @Override
    protected void onCreateViewBefore() {
        // Runs field injection here so that passenger_id is set before initData puts it into the
        // request.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.train_refund_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Must come before initData, because the success callback writes into these views.
        mTrainRefundDetailsActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_refund_details_activity);
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // The request's only parameter; a null passenger_id goes in as a null value, which HashMap
        // accepts.
        Map<String, String> map = new HashMap<>();
        map.put("passenger_id", passenger_id);
        RefundDetailApi refundDetailApi = new RefundDetailApi(map);
        refundDetailApi.setShowProgress(true);
        refundDetailApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, refundDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                RefundDetailBean refundDetailBean = JsonUtils.fromJson(bean.getJson(), RefundDetailBean.class);
                // Unparseable JSON gives a null bean, and that case or a missing data object
                // leaves every view as the layout defined it.
                if (refundDetailBean != null && refundDetailBean.getData() != null) {
                    mTrainRefundDetailsActivityBinding.tvName.setText(refundDetailBean.getData().getPassenger().getPassenger_name());
                    mTrainRefundDetailsActivityBinding.tvTicketNumber.setText(refundDetailBean.getData().getPassenger().getTicket_no());
                    // Money fields are shown as "¥" joined to the value's string form, so the
                    // backend's formatting is displayed as-is.
                    mTrainRefundDetailsActivityBinding.tvTicketPrice.setText("¥" + refundDetailBean.getData().getPassenger().getTicket_money());
                    mTrainRefundDetailsActivityBinding.tvRefundFee.setText("¥" + refundDetailBean.getData().getPassenger().getRefund_rate());
                    mTrainRefundDetailsActivityBinding.tvRefundableTechnicalServiceFee.setText("¥" + refundDetailBean.getData().getService_money());
                    // The coin row and its spacer appear only when refund_coin is above zero; at
                    // zero they keep the layout's visibility. The coin amount is shown without
                    // "¥".
                    if (refundDetailBean.getData().getRefund_coin() > 0) {
                        mTrainRefundDetailsActivityBinding.rlRedEnvelopesShouldBeReturned.setVisibility(View.VISIBLE);
                        mTrainRefundDetailsActivityBinding.rlRedEnvelopesSplitBlank.setVisibility(View.VISIBLE);
                        // The "" + concatenation makes the argument a String, so setText takes a
                        // CharSequence rather than an int resource id.
                        mTrainRefundDetailsActivityBinding.tvRedEnvelopesShouldBeReturned.setText("" + refundDetailBean.getData().getRefund_coin());
                    }
                    // Same rule as the coin rows: balance rows appear only for a refund_balance
                    // above zero, this time with "¥".
                    if (refundDetailBean.getData().getRefund_balance() > 0) {
                        mTrainRefundDetailsActivityBinding.rlDeductBalanceShouldBeReturned.setVisibility(View.VISIBLE);
                        mTrainRefundDetailsActivityBinding.rlDeductBalanceSplitBlank.setVisibility(View.VISIBLE);
                        mTrainRefundDetailsActivityBinding.tvDeductBalanceShouldBeReturned.setText("¥" + refundDetailBean.getData().getRefund_balance());
                    }
                    mTrainRefundDetailsActivityBinding.tvTotalRefund.setText("¥" + refundDetailBean.getData().getRefund_money());
                    // created_at is shown as the application time and updated_at as the refund
                    // time, both as raw strings.
                    mTrainRefundDetailsActivityBinding.tvApplicationRefundTime.setText(refundDetailBean.getData().getCreated_at());
                    mTrainRefundDetailsActivityBinding.tvRefundTime.setText(refundDetailBean.getData().getUpdated_at());
                }
            }

            // On failure nothing on the screen changes.
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void initView() {
        mTrainRefundDetailsActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTrainRefundDetailsActivityBinding.titleBarLayout.tvTitle.setText("退票详情");
    }

    private void initListener() {
        // The back arrow's clicks go to onClick below.
        mTrainRefundDetailsActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first; rapid repeat taps are then dropped, so a double tap cannot
        // call finish twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

}
