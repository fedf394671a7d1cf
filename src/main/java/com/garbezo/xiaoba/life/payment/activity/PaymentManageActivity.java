/*
 * Shows the living-payment management list. Router autowiring fills country_and_south_status from
 * the intent, and onCreate passes it, with the data binding, to PaymentManageViewModelImpl, which
 * loads the list. The activity subscribes to CommonEvent and reloads the list when a unit-update
 * event arrives. It unsubscribes in onDestroy.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityManageBindingImpl;
import com.garbezo.xiaoba.life.payment.vm.PaymentManageViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 生活缴费缴纳管理页面
 */
public class PaymentManageActivity extends BaseActivity implements LifecycleObserver, EventListener<CommonEvent>, IBaseView {

    /**
     * Left package-private so that the generated injector in this package can assign it. The view
     * model receives it in onCreate, so autowiring has to happen before that.
     */
    String country_and_south_status;

    private LivingPaymentActivityManageBindingImpl mLivingPaymentActivityManageBindingImpl;
    private PaymentManageViewModelImpl mPaymentManageViewModelImpl;

    @Override
    protected int getLayoutRes() {
        return R.layout.living_payment_activity_manage;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injector, which copies the "country_and_south_status" extra into the
        // field above.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);

        mLivingPaymentActivityManageBindingImpl = DataBindingUtil.setContentView(this, R.layout.living_payment_activity_manage);
        mPaymentManageViewModelImpl = new PaymentManageViewModelImpl(this, mLivingPaymentActivityManageBindingImpl, country_and_south_status);

        // This subscription is paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        initView();
        initListener();
        initData();
    }


    private void initView() {
        // The shared title bar gets a white background and a fixed title.
        mLivingPaymentActivityManageBindingImpl.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mLivingPaymentActivityManageBindingImpl.titleBarLayout.tvTitle.setText("缴费管理");

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mLivingPaymentActivityManageBindingImpl.recyclerView);
    }

    private void initListener() {
        mLivingPaymentActivityManageBindingImpl.titleBarLayout.ivBack.setOnClickListener(this);

    }


    private void initData() {
        mPaymentManageViewModelImpl.getManageList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_payment_manage) {

        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // Only LIVING_PAYMENT_UNIT_UPDATE reloads the list; every other event type is ignored.
        if (commonEvent.getType() == EventType.LIVING_PAYMENT_UNIT_UPDATE) {
            mPaymentManageViewModelImpl.getManageList();

        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the EventManager that onCreate subscribed it to.
        EventManager.getInstance().unsubscribe(this);
    }
}
