/*
 * Base class for the old offline screens. It supplies their shared title-bar layout. Before the
 * content view is built, it injects router parameters and paints the window background white.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;

/**
 * 类描述：Activity基类，附带基本的title
 */

public abstract class BaseOfflineActivity extends AbstractTitleBarActivity {

    public static final String PARAM1 = "param1";

    @Override
    protected int specifyTitleBarLayoutRes() {
        return R.layout.offline_old_include_title_bar;
    }

    @Override
    protected void onCreateViewBefore() {
        // 参数注入
        UIRouterUtils.autowire(this);
        // Applied before the content view, so white shows wherever the layout leaves the window
        // uncovered.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
