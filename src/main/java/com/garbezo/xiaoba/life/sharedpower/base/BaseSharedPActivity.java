/*
 * Base activity for this module: in the onCreateViewBefore hook it runs UIRouterUtils.autowire on
 * itself and sets a fully opaque solid-color window background.
 */
package com.garbezo.xiaoba.life.sharedpower.base;

import android.graphics.drawable.ColorDrawable;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;

public abstract class BaseSharedPActivity extends MVPBaseActivity {

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff3f6fd));
    }
}
