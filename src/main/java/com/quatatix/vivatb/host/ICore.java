/*
 * Factory that the host asks for the core implementation behind each public ad type (rewarded,
 * splash, interstitial, banner and native) and for the quick-app check. Each getter returns the
 * matching core interface.
 */
package com.quatatix.vivatb.host;

import com.quatatix.vivatb.core.api.IQuickAppCheck;
import com.quatatix.vivatb.core.api.ad.banner.IWMBannerAd;
import com.quatatix.vivatb.core.api.ad.feed.IWMNativeAd;
import com.quatatix.vivatb.core.api.ad.interstitial.IWMInterstitialAd;
import com.quatatix.vivatb.core.api.ad.reward.IWMRewardAd;
import com.quatatix.vivatb.core.api.ad.splash.IWMSplashAd;

/**
 * The core module: it creates the implementation behind each public ad type.
 */
public interface ICore {
    IWMRewardAd getWMReward();

    IWMSplashAd getWMSplash();

    IWMInterstitialAd getWMInterstitial();

    IWMBannerAd getWMBanner();

    IWMNativeAd getWMNative();

    IQuickAppCheck getQuickAppCheck();
}
