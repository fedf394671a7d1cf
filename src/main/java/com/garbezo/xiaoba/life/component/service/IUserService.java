/*
 * Declares the session contract: reading, saving and clearing cached user info, logging in and
 * out, checking login state and restarting the app.
 */
package com.garbezo.xiaoba.life.component.service;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;

public interface IUserService {

    /**
     * 获取用户信息
     *
     * 如果当前尚未登录，则返回null
     * 如果已登录，则返回UserInfoBean (只是获取当前的用户信息缓存，即使当前用户在其他设备上修改了信息，则信息将不是最新的)
     */
    UserInfoBean obtainUserInfo();

    /**
     *保存用户信息
     * @param infoBean
     * @param singleTop  是否只作为保存
     */
    void saveUserInfo(BaseActivity activity, UserInfoBean infoBean, boolean singleTop);


    /**
     * 清除之前的用户信息
     */
    void clearUserInfo();

    /**
     * 执行登录
     */
    void doLogin(BaseActivity activity, boolean newStack);


    /**
     * 登出
     */
    void loginOut(BaseActivity activity, int eventType);

    /**
     * 是否已经登录
     */
    boolean isLogin();

    /**
     * 重启app
     * @param activity
     */
    void restartApp(BaseActivity activity);

    /**
     * Gives the login UI as a Fragment, so a caller can embed it instead of going through doLogin.
     */
    Fragment obtainLoginFragment();


    /**
     * Separate from isLogin; reports whether the current user is new.
     */
    boolean isNewUser();
}
