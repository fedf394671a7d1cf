package com.garbezo.xiaoba.life.component.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The docs number the steps 1 to 5, with initSdk as step 1. Both checkLoginState and login report
 * through IJdLoginCallback, and both docs describe its isLoginSuccess and cancelLogin callbacks.
 */
public interface IShoppingConfigService {

    /**
     * 1.初始化京东服务
     * @param application 初始化：需要上下文
     */
    void initSdk(Application application);


    /**
     * 2.取消京东回调方法
     * @param context 上下文
     */
    void cancelLogin(Context context);

    /**
     * 3.检查登陆态
     * @param coreActivity 必须为 BaseActivity 子类  上下文对象
     * @param JdLoginCallBack 结果返回的回调
     * @Hint
     * 如果已登陆 JdLoginCallBack 的成功的回调[isLoginSuccess]为true，否则为false
     * 可以通过JdLoginCallBack 的退出回调[cancelLogin]取消登陆
     * 登陆页面跳转等动作，通过login方法
     * 如想控制登陆之后的主动回调，可以调用 AuthorizationManager 的 addAuthStateObserver 方法来控制
     */

    void checkLoginState(Activity coreActivity, IJdLoginCallback JdLoginCallBack);

    /**
     * 4.京东登陆或授权
     * @param coreActivity 您的需要key 京东sdk回调数据用
     * @param JdLoginCallBack 您的需要key 京东sdk回调数据用
     * @Hint
     * 如果未登陆 JdLoginCallBack 的成功的回调[isLoginSuccess]为true，否则为false
     * 可以通过JdLoginCallBack 的退出回调[cancelLogin]取消登陆
     * 登陆页面跳转等动作，通过login方法
     * 登陆或授权后的回调通过checkLoginState要等待JdLoginCallBack里信息的返回，用这个方法会主动回调[IAuth接口]的登陆等操作
     * 如想控制登陆之后的主动回调，可以调用 AuthorizationManager 的 addAuthStateObserver 方法来控制
     */

    void login(Activity coreActivity, IJdLoginCallback JdLoginCallBack);



    /**
     * 5. 京东 SDK 的页面跳转跳入的逻辑
     * @param aActivity旧项目使用的是CoreActivity  上下文
     * @param aUrl h5params地址
     */
    void openJDUrlPage(Context aActivity, String aUrl);
}
