/*
 * Shared base for shop screens: before the view is built it calls UIRouterUtils.autowire on itself
 * and sets the window background, and it supplies the recharge-center title bar layout.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.graphics.drawable.ColorDrawable;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.shopcart.R;

public abstract class BaseShopMainActivity extends AbstractTitleBarActivity {
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        // white window background
        getWindow().setBackgroundDrawable(new ColorDrawable(-1));
    }

    @Override
    protected int specifyTitleBarLayoutRes() {
        return R.layout.shopcart_rechargecenter_include_title_bar;
    }
}
