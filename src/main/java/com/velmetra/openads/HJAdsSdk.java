package com.velmetra.openads;

import android.content.Context;
import android.text.TextUtils;

import com.quatatix.vivatb.WMAdConfig;
import com.quatatix.vivatb.WindMillAd;
import com.velmetra.libs.util.SdkLog;

/**
 * Entry point of the ads SDK wrapper: privacy settings and init of the underlying ad SDK.
 */
public class HJAdsSdk {
    private static final HJAdsSdk INSTANCE = new HJAdsSdk();

    private Context context;
    private String appId;

    public static HJAdsSdk sharedAds() {
        return INSTANCE;
    }

    public void setSupportMultiProcess(boolean support) {
        WindMillAd.sharedAds().setSupportMultiProcess(support);
    }

    public void setAdult(boolean adult) {
        WindMillAd.sharedAds().setAdult(adult);
    }

    public void setDebugEnable(boolean debug) {
        WindMillAd.sharedAds().setDebugEnable(debug);
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        WindMillAd.sharedAds().setPersonalizedAdvertisingOn(on);
    }

    /** Starts the ad SDK with the app's id; the outcome is logged. */
    public void startWithAppId(Context context, String appId) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.appId = appId;
        WMAdConfig config = new WMAdConfig.Builder().appId(appId).build();
        WindMillAd.sharedAds().startWithAppId(context, appId, config, new WindMillAd.WindMillAdInitListener() {
            @Override
            public void onInitFailed(int code, String message) {
                SdkLog.error("ad SDK init failed: " + code + " " + message);
            }

            @Override
            public void onInitSuccess() {
                SdkLog.info("ad SDK init success");
            }
        });
    }

    /** Starts the ad SDK again when an earlier start did not succeed. */
    public void ensureStarted() {
        if (!WindMillAd.sharedAds().isInit() && !WindMillAd.getInitStarted().get() && !TextUtils.isEmpty(appId)) {
            startWithAppId(context, appId);
        }
    }
}
