/*
 * Contract that initializes a trade SDK and reports platform authorization and an auth URL through
 * IThreeMallCallback callbacks.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;

import com.garbezo.xiaoba.life.component.callback.IThreeMallCallback;

public interface IThreeMallService {

    void inItAlibcTradeSDK();

    void getPlatformAuth(Context context, String platform, IThreeMallCallback.IsAuthCallback isAuthCallback);

    void getAuthUrl(Context context, IThreeMallCallback.GetAuthUrlCallback getAuthUrlCallback);
}
