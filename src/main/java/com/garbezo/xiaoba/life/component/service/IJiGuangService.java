/*
 * Three push operations; only reading the id needs a Context, and only opening the settings needs
 * an activity.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;

import com.garbezo.xiaoba.life.activity.BaseActivity;

/**
 * 极光推送
 */
public interface IJiGuangService {

    void registerJiGuangSdk(); //注册极光推送

    String getJiGuangRegistrationId(Context applicationContext); //返回极光推送ID

    void goToAppNotificationSettings(BaseActivity mActivity); //跳转到APP的通知设置界面
}
