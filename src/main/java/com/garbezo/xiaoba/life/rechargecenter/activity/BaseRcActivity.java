/*
 * Shared base for the recharge-center screens. Before the view is built it runs
 * UIRouterUtils.autowire on the activity and paints the window white. Every subclass gets this
 * module's own title-bar layout.
 */
package com.garbezo.xiaoba.life.rechargecenter.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.rechargecenter.R;

public abstract class BaseRcActivity extends AbstractTitleBarActivity {
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected int specifyTitleBarLayoutRes() {
        return R.layout.rechargecenter_include_title_bar;
    }
}
