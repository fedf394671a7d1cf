/*
 * Web activity base for the car module that paints the status bar in the title colour instead of
 * the inherited immersion setup.
 */
package com.garbezo.xiaoba.life.carmodule.carhome.activity;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.utils.UIUtils;

public abstract class BaseCarWebActivity extends BaseWebActivity {
    @Override
    protected void initStatusBarImmersion() {
        // 状态栏颜色
        StatusBar.setColor(this, UIUtils.getColor(R.color.title_color));
    }
}
