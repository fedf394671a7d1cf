/*
 * Hosts LoginFragment and reacts to LoginSuccessEvent: it opens toUri with toBundle when a
 * destination was given, then either opens the main page or finishes, depending on isFinish. The
 * event subscription is added in onCreate and removed in onDestroy.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.LoginSuccessEvent;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.utils.CookieDbUtil;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.fragment.LoginFragment;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 登录Fragment容器
 *
 */
public class LoginActivity extends BaseActivity implements EventListener<LoginSuccessEvent> {

    /**
     * Defaults apply until autowire in onCreateViewBefore copies the launch extras over them.
     */
    String toUri = "";
    Bundle toBundle = new Bundle();
    boolean isFinish = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void onCreateViewBefore() {
        // The log line runs before autowire, so it prints the default values, not the injected
        // ones.
        LogUtils.d("toUri=" + toUri + ", toBundle=" + toBundle);
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        LoginFragment loginFragment = LoginFragment.newInstance();
        switchFragment(R.id.fl_user_login_fragment_container, loginFragment, false);
        //登陆清除cookies
        CookieDbUtil.getInstance().deleteAllCookie();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent gets a fresh LoginFragment carrying its data through setLoginInfo; toUri,
        // toBundle and isFinish keep their earlier values.
        LoginFragment loginFragment = LoginFragment.newInstance();
        loginFragment.setLoginInfo(intent);
        switchFragment(R.id.fl_user_login_fragment_container, loginFragment, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().subscribe(LoginSuccessEvent.class, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(LoginSuccessEvent event) {
        if (!TextUtils.isEmpty(toUri)) {
            UIRouterUtils.openRouterUri(this, toUri, toBundle);
        }
        // With isFinish set, the main page is opened with argument 0 instead of finishing this
        // activity; the route from toUri, if any, is opened first either way.
        if (isFinish) {
            MyRouterUtils.openAppMainPage(this, 0);
        } else {
            finish();
        }
    }
}
