/*
 * Works as a pass-through screen. On creation it builds the web page address by substituting "2"
 * for the {shopid} placeholder, routes to the browser page with the title bar hidden, and then
 * finishes itself.
 */
package com.garbezo.xiaoba.life.electrical.activity;

import android.os.Bundle;
import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;

/**
 * 功能：乐小巴 - 家电 - H5页面
 */
public class ElectricalWebViewActivity extends BaseActivity {
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = new Bundle();
        String url = Html5Url.SHOP_SHALL_ELECTRIC.replace("{shopid}", "2");
        bundle.putString("url", url);
        bundle.putBoolean("showTitle", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        // Calling finish right after routing takes this activity off the back stack, so going back
        // from the browser skips it.
        finish();
    }
}
