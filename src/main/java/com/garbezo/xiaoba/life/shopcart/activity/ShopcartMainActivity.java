/*
 * Hosts the shopping-cart fragment obtained from the router service registered as
 * component_service_shop_cart, placing it in the container once the view exists. The status bar is
 * left unadapted.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.shopcart.R;

public class ShopcartMainActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_main;
    }

    @Override
    protected final void adaptiveStatusBar(View contentView) {
        // 不做状态栏适配
    }


    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        IFragmentService shopCartFragmentService = (IFragmentService) Router.getInstance().getService("component_service_shop_cart");

        // When no service is registered, the container stays empty and no error is raised.
        if (shopCartFragmentService != null) {
            Fragment fragment = shopCartFragmentService.getFragment();
            switchFragment(R.id.shopcart_fragment_container, fragment, false);
        }
    }
}
