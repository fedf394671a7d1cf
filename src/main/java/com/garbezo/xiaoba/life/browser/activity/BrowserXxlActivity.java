/*
 * Shows a game page inside a web view. After router fields are injected, onCreate makes the status
 * bar transparent and dark. It then inflates the layout through data binding, gives the title bar
 * a white background, a fixed title and a back button, and asks the router's advertisement service
 * to load the game into the binding's web view. The web view is resumed and paused along with the
 * activity, and a back tap finishes the activity unless it follows another tap too quickly.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.databinding.BrowserXxlActivityBinding;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 消消乐游戏页
 */
public class BrowserXxlActivity extends BaseActivity {


    /**
     * Assigned in onCreate; onResume and onPause dereference it, relying on the activity lifecycle
     * running onCreate first.
     */
    private BrowserXxlActivityBinding mBrowserXxlActivityBinding;

    @Override
    protected void onCreateViewBefore() {
        //UI注册路由必须,Autowired注解需要
        UIRouterUtils.autowire(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题栏和状态栏图片的时候需要加上
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // setContentView both installs the layout and returns the binding; getLayoutRes names the
        // same layout.
        mBrowserXxlActivityBinding = DataBindingUtil.setContentView(this, R.layout.browser_xxl_activity);
        mBrowserXxlActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mBrowserXxlActivityBinding.titleBarLayout.tvTitle.setText("夺宝消消消");
        // The activity itself is the listener, so back taps reach onClick below.
        mBrowserXxlActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        //打开游戏
        ((IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT)).openGameWebView(BrowserXxlActivity.this, mBrowserXxlActivityBinding.aWebView);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.browser_xxl_activity;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The web view only resumes or pauses when the activity forwards these calls.
        mBrowserXxlActivityBinding.aWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBrowserXxlActivityBinding.aWebView.onPause();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps that isFastDoubleClick flags are dropped before the id check.
        if (MyCommonUtils.isFastDoubleClick(v))
            return;
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


}
