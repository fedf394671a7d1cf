/*
 * Lifecycle hooks for a WeChat callback activity: onCreate and onNewIntent receive its intents,
 * and callBackWx supplies the IWXAPIEventHandler.
 */
package com.garbezo.xiaoba.life.component.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface IWxLoginService {
    void onNewIntent(Activity activity, Intent intent);

     void onCreate(Activity activity, Bundle savedInstanceState);
     IWXAPIEventHandler callBackWx();
}
