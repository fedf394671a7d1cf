/*
 * Splash screen that sizes its top area, runs the permission step from the parent, and sets up
 * Retrofit with the current base URL. In publish builds the server picker is hidden and the next
 * page opens after one second. In other builds the user taps a server button, which resets the
 * flags, switches the environment, clears SharedPreferences when the server changes,
 * re-initialises Retrofit and then opens the next page. Subclasses choose the target in
 * jumpToNextPage and can read isHasPermission there.
 */
package com.garbezo.xiaoba.life.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.common.BuildConfig;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.RxRetrofitApp;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

/**
 * 开屏页面
 **/

public abstract class AbstractLaunchActivity extends AbstractPermissionActivity {

    /**
     * Set by doNextWhenHasPermission once the parent's permission step has passed; false until
     * then.
     */
    private boolean hasPermission = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_launch;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        LinearLayout llServerEnvironment = findViewById(R.id.ll_server_environment);
        View view_top = findViewById(R.id.view_top_area);
        int height = AppUiUtils.getScreenHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_top.getLayoutParams();
        // The top area is 27.3% of the screen height, truncated to an int: a 2000 px screen gives
        // 546 px.
        params.height = (int)(height * 0.273);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_top.setLayoutParams(params);
        if (BuildConfig.PUBLISH) {
            llServerEnvironment.setVisibility(View.GONE);
            llServerEnvironment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity only finishes if the subclass reports that the jump happened.
                    if (jumpToNextPage()) {
                        finish();
                    }
                }
            }, 1000);
        } else {
            llServerEnvironment.setVisibility(View.VISIBLE);
        }
        addClickListener(R.id.launch_mock_env, R.id.launch_mock_env_hd, R.id.launch_test_env,
                R.id.launch_preview_env, R.id.launch_release_env, R.id.launch_release_env_hd);
        // 初始化Retrofit
        RxRetrofitApp.init(BaseApplication.getApplication(),true, ServerUrl.getBaseUrl());
    }

    @Override
    public void onClick(View view) {
        // 服务器环境标记：0 本地，10 测试，20 预发布，30 正式
        int environment = ServerEnvironment.MOCK;
        // Both flags are reset on every click so an earlier HD choice does not carry over; the
        // plain mock button matches no branch below and keeps these defaults.
        Common.isHDEnv = false;
        Common.isHardCodeWork = true;
        int id = view.getId();
        if (id == R.id.launch_mock_env_hd) {
            Common.isHDEnv = true;
        } else if (id == R.id.launch_test_env) {
            environment = ServerEnvironment.TEST;
        } else if (id == R.id.launch_preview_env) {
            environment = ServerEnvironment.PREVIEW;
        } else if (id == R.id.launch_release_env) {
            environment = ServerEnvironment.RELEASE;
        } else if (id == R.id.launch_release_env_hd) {
            Common.isHDEnv = true;
            environment = ServerEnvironment.RELEASE;
        }
        // Stored preferences are wiped only when the chosen server differs from the current one,
        // and are kept when the same server is picked again.
        if (environment != BaseApplication.getServerEnvironment()) {
            SPUtils.getInstance().clear();
        }
        BaseApplication.switchServerEnvironment(environment);
        // 设置完状态后初始化网络接口
        RxRetrofitApp.init(BaseApplication.getApplication(),true, ServerUrl.getBaseUrl());
        if (jumpToNextPage()) {
            finish();
        }
    }

    /**
     * 权限拿到之后记录状态
     */
    @Override
    public final void doNextWhenHasPermission() {
        this.hasPermission = true;
    }

    /**
     * Lets jumpToNextPage implementations check whether the permission step has passed.
     */
    public final boolean isHasPermission() {
        return hasPermission;
    }

    /**
     * 跳转下一个页面 由子类去实现跳转逻辑
     */
    protected abstract boolean jumpToNextPage();

    @Override
    public boolean enableFadeInOut() {
        return true;
    }

}
