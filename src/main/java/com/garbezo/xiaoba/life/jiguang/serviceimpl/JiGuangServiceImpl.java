/*
 * Implements IJiGuangService on top of the JPush SDK. It sets JPush debug logging from the build's
 * PUBLISH flag and initializes the SDK with the application context. It also reads the device
 * registration id and opens the app's notification settings screen.
 */
package com.garbezo.xiaoba.life.jiguang.serviceimpl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.BuildConfig;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.component.service.IJiGuangService;

public class JiGuangServiceImpl implements IJiGuangService {


    @Override
    public void registerJiGuangSdk() {
        // Debug logging is on only in builds where BuildConfig.PUBLISH is false.
        if (BuildConfig.PUBLISH) {
            JPushInterface.setDebugMode(false);
        } else {
            JPushInterface.setDebugMode(true);
        }
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            if(Build.MANUFACTURER.equals("HUAWEI")){
                //华为
            }else {
                JPushInterface.init(ComponentApplication.getApplication());
            }
        } else {
            //初始化 JPush
            JPushInterface.init(ComponentApplication.getApplication());
        }
    }


    @Override
    public String getJiGuangRegistrationId(Context mContext) {
        String id = JPushInterface.getRegistrationID(mContext);
        // A null or empty id becomes an empty string, so callers never receive null.
        if (TextUtils.isEmpty(id)) {
            return "";
        } else {
            return id;
        }
    }

    @Override
    public void  goToAppNotificationSettings(BaseActivity mActivity){

         JPushInterface.goToAppNotificationSettings(mActivity) ;
    }

}
