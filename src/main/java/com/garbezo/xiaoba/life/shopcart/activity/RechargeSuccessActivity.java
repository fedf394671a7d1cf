/*
 * Shows a recharge-success page with no title bar and triggers the lottery through
 * CommonServiceUtils 200 ms after setup. Leaving always opens a web page through the in-app
 * browser route and then finishes. The home button opens the recharge home page, while the
 * order-list button and the back key both open the recharge order list with from set to 2.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.shopcart.R;

public class RechargeSuccessActivity extends BaseShopMainActivity{

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_recharge_success;
    }

    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();
        // Posting to the main looper delays the lottery call by 200 milliseconds instead of
        // running it during view setup.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonServiceUtils.immediatelyLottery(activity);
            }
        }, 200);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_app_main, R.id.tv_recharge_center);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.tv_app_main){
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_RECHARGE_HOME_INDEX);
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            finish();

        }else if(id == R.id.tv_recharge_center){
            Bundle bundle = new Bundle();
            // The {from} placeholder in the URL template becomes 2 before the page opens. The
            // bundle hides the browser title and lets the page change it.
            bundle.putString("url", Html5Url.THREE_RECHARGE_ORDER_LIST.replace("{from}","2"));
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("url", Html5Url.THREE_RECHARGE_ORDER_LIST.replace("{from}","2"));
        bundle.putBoolean("show_title", false);
        bundle.putBoolean("change_title", true);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        finish();
    }
}
