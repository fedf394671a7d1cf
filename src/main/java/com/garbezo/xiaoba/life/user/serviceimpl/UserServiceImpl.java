/*
 * Implements the user service by forwarding login state, user info, login and logout to
 * LoginHelper. It adds two pieces of its own logic: a seven-day new-user check based on the
 * account's creation time, and an app restart done through the index route.
 */
package com.garbezo.xiaoba.life.user.serviceimpl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.service.IUserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.constant.AppStatusConstant;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.user.fragment.LoginFragment;
import com.garbezo.xiaoba.life.user.util.LoginHelper;

public class UserServiceImpl implements IUserService {

    @Override
    public boolean isLogin() {
        return LoginHelper.isLogin();
    }

    @Override
    public UserInfoBean obtainUserInfo() {
        return LoginHelper.obtainUserInfo();
    }

    @Override
    public void clearUserInfo() {
        // Saving null is how LoginHelper deletes the stored record, in both the provider and the
        // preferences store.
        LoginHelper.saveUserInfo(null);
    }

    @Override
    public Fragment obtainLoginFragment() {
        return LoginFragment.newInstance();
    }

    @Override
    public void doLogin(BaseActivity mActivity, boolean isNotify) {
        LoginHelper.doLogin(mActivity, isNotify);
    }

    @Override
    public void saveUserInfo(BaseActivity mActivity, UserInfoBean userInfoBean, boolean isUserCenter) {
        // isUserCenter is passed on as loginSuccess's isNotify flag, so true saves the record
        // silently with no toast, IM setup or LoginSuccessEvent.
        LoginHelper.loginSuccess(mActivity, userInfoBean, isUserCenter);
    }

    @Override
    public void loginOut(BaseActivity mActivity, int eventType) {
        LoginHelper.loginOut(mActivity, eventType);
    }

    @Override
    public boolean isNewUser() {
        UserInfoBean userInfoBean = LoginHelper.obtainUserInfo();
        if (userInfoBean != null) {
            // created_at is parsed with the pattern yyyy-MM-dd HH:mm:ss; a null user yields false
            // straight away.
            long begin = MyDateUtils.dateToStamp(userInfoBean.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
            // Seven days is 7*24*60*60*1000 = 604,800,000 ms, which still fits in an int before it
            // is added to the long.
            long end = begin + 7 * 24 * 60 * 60 * 1000;
            if (System.currentTimeMillis() < end) return true;
        }
        return false;
    }

    @Override
    public void restartApp(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_RESTART_APP);
        // The restart request travels as ACTION_RESTART_APP under KEY_HOME_ACTION; whatever
        // handles the index route acts on it.
        UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
    }
}
