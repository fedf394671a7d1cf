package com.quatatix.vivatb.core.api;

import android.content.Context;

import com.quatatix.vivatb.base.WMSDKConfig;

/**
 * The core SDK instance that the host hands to WindMillAd.
 */
public interface IWindMillSDK {
    void init(Context context, WMSDKConfig config, IWMSDKInitListener listener);

    String getVersionName();

    void openPrivacyView(Context context);

    void updateConfig(WMSDKConfig config);

    void reportSceneExposure(String monitorUrl, String placementId);
}
