/*
 * Contract for the ad component: an application-level init, loaders for several ad formats (video,
 * interaction, splash, sign-in, voice) and teardown. Most loaders take the host BaseActivity and
 * report back through IQuBianAdCallBack. Splash loading through initSplashQubian uses
 * ISplashAdCallback, and initInteractionQubian uses InteractionAdCallback. destroySplash and
 * release are the only teardown methods.
 */
package com.garbezo.xiaoba.life.component.service;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.callback.ISplashAdCallback;
import com.tencent.smtt.sdk.WebView;

public interface IAdvertiseService {
    /**
     * Takes the application instance rather than an activity, unlike the other loaders.
     */
    void initAdvertisement(BaseApplication instance);

    void initPermission(BaseActivity baseActivity);

    void openReader();

    void initQuBian(BaseActivity baseActivity, String adPosId, String userId,
                    IQuBianAdCallBack quBianAdCallBack);

    void initAdVideoQuBian(BaseActivity baseActivity,
                           IQuBianAdCallBack quBianAdCallBack);

    void initInteractionQubian(BaseActivity baseActivity, String adPosId,
                               String userId, InteractionAdCallback adCallback);

    void initInteractionYouLiang(BaseActivity baseActivity);

    void initInteractionZhongJianVideo(BaseActivity activity, String adPosId, String appId,
                                       String yunying_id, IQuBianAdCallBack adCallBack);

    /**
     * This splash loader renders into a caller-supplied RelativeLayout, while initSplashQubian and
     * initInteractionYouLiangSplash take a FrameLayout.
     */
    void initInteractionZhongJianSplash(BaseActivity activity, RelativeLayout container,
                                        IQuBianAdCallBack adCallBack);

    void initSplashQubian(BaseActivity baseActivity, FrameLayout adContainer,
                          ISplashAdCallback quBianAdCallBack);

    /**
     * Besides the callback, takes an isShow flag and the sign-in days data.
     */
    void initSignInQuBian(BaseActivity baseActivity, boolean isShow, SignInDaysBean signInDaysBean,
                          IQuBianAdCallBack quBianAdCallBack);

    void initVoiceQubian(BaseActivity baseActivity, String position_id, String user_id);

    void initInteractionYouLiangSplash(BaseActivity baseActivity, FrameLayout rl_ad_container
            , IQuBianAdCallBack quBianAdCallBack);

    void destroySplash(BaseActivity splashActivity);

    /**
     * The WebView here is the Tencent SDK type, not android.webkit.WebView.
     */
    void openGameWebView(BaseActivity baseActivity, WebView game_webView);

    void initInteractionYouLiangVideo(BaseActivity baseActivity, String sceneId, String appKey,
                                      String posId, IQuBianAdCallBack quBianAdCallBack);

    void release();
}
