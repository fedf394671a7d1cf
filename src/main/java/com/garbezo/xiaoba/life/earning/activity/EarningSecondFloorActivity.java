/*
 * Full-screen detail page with a transparent status bar and dark status-bar icons. It inflates its
 * layout through data binding and wires a return button that closes the screen. onCreate runs
 * initData, initView and initListener in that order, after the binding has been created.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.databinding.EarningSecondFloorActivityBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 *  小视频二楼详情.
 *
 */

public class EarningSecondFloorActivity extends BaseActivity {

    private EarningSecondFloorActivityBinding mEarningSecondFloorActivityBinding;

    @Override
    protected void onCreateViewBefore() {
        // Runs the router's autowiring on this activity before its views are created.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() { return R.layout.earning_second_floor_activity; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity,null);
        StatusBarUtil.setDarkMode(activity);
        // The binding object is kept in a field because initListener reads btnReturn from it, so
        // this call must come before initListener.
        mEarningSecondFloorActivityBinding = DataBindingUtil.setContentView(this, R.layout.earning_second_floor_activity);
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
       showShortVideo();
    }

    private void initListener() {
        // The activity itself is the click listener, and onClick below sorts clicks by view id.
        mEarningSecondFloorActivityBinding.btnReturn.setOnClickListener(this);
    }

    /**
     * 短视频
     */
    public void showShortVideo() {
        // Looks up the advertisement service from the component router by the ADVERTISEMENT key.
        IAdvertiseService mAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps in quick succession are dropped, so finish is not called twice.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.btnReturn) {
            finish();
        }
    }
}
