/*
 * Opens the in-app browser route with the SHOP_SHALL_ELECTRIC page for shop id 6 and no title bar,
 * then finishes, so it never shows a layout of its own.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;
import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;

public class BusinessWebViewActivity extends BaseActivity {

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = new Bundle();
        // Fills the {shopid} placeholder with "6"; String.replace swaps every occurrence.
        bundle.putString("url", Html5Url.SHOP_SHALL_ELECTRIC.replace("{shopid}","6"));
        bundle.putBoolean("showTitle", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

        // Finishing at once keeps this empty screen off the back stack, so pressing back from the
        // browser skips it.
        finish();
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {

    }



}
