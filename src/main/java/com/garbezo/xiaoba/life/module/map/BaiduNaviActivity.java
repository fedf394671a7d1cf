package com.garbezo.xiaoba.life.module.map;

import android.os.Bundle;

import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.ToastUtils;

/**
 * 百度导航（驾车）界面，显示导航SDK为最近一次规划的路线提供的导航视图。
 * <p>
 * The navigation SDK in this build is a stand-in without route guidance, so it offers no guide
 * view: the screen says so and closes.
 */
public class BaiduNaviActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showToast(this, "导航暂不可用");
        finish();
    }
}
