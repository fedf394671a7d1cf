/*
 * Forwards straight to the in-app browser route with the supermarket H5 address, its {shopid}
 * placeholder replaced by "1", and the title hidden. It then finishes at once, so it never shows
 * its own layout.
 */
package com.garbezo.xiaoba.life.supermarket.activity;

import android.os.Bundle;
import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;

public class SuperMarketWebViewActivity extends BaseActivity {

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
        bundle.putString("url", Html5Url.SHOP_SHALL_SUPERMARKET.replace("{shopid}", "1"));
        bundle.putBoolean("showTitle", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        // Finishing right after starting the browser removes this activity from the back stack, so
        // Back returns to the screen before it.
        finish();
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
    }
}
