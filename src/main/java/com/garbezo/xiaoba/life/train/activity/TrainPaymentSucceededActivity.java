/*
 * Shows the amount paid for a train order and offers three exits: back arrow, back-to-home and
 * check-order. Each exit posts a TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY event and then finishes.
 * Back-to-home first also posts TRAIN_CHECK_TAB_HOME, which TrainMainActivity handles by selecting
 * its home tab. money and order_sn arrive through UIRouterUtils.autowire in onCreateViewBefore.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.databinding.TrainPaymentSucceededBinding;

import org.github.jimu.msg.EventManager;

public class TrainPaymentSucceededActivity extends BaseActivity {

    private TrainPaymentSucceededBinding mTrainPaymentSucceededBinding;

    String money;
    String order_sn;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.train_payment_succeeded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity,null);
        StatusBarUtil.setDarkMode(activity);

        mTrainPaymentSucceededBinding = DataBindingUtil.setContentView(this, R.layout.train_payment_succeeded);

        initView();
        initListener();

    }

    private void initView() {
        mTrainPaymentSucceededBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTrainPaymentSucceededBinding.titleBarLayout.tvTitle.setText("支付结果");

        // money is shown exactly as passed, with no formatting: "12.50" displays as 实付款：¥12.50.
        mTrainPaymentSucceededBinding.tvActualPayment.setText("实付款：¥"+money);
    }

    private void initListener() {
        mTrainPaymentSucceededBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTrainPaymentSucceededBinding.tvBackToHomePage.setOnClickListener(this);
        mTrainPaymentSucceededBinding.tvToCheckOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fast double tap is dropped before any event is posted.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        // 98: payment result page closed, 99: return to the home tab
        int id = v.getId();
        if (id == R.id.iv_back) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY));
            finish();
        }
        else if (id == R.id.tv_back_to_home_page) {
            // Unlike the other two exits, this one also asks TrainMainActivity, through
            // TRAIN_CHECK_TAB_HOME, to switch to its home tab.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_CHECK_TAB_HOME));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY));
            finish();
        }
        else if (id == R.id.tv_to_check_order){
            // Behaves the same as the back arrow: posts the refresh event, then closes.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY));
            finish();
        }

    }
}
