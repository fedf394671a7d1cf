/*
 * Lifecycle shared by the core ads: takes a slot and an activity, loads directly or by waterfall,
 * and reports readiness, load failures and ad info before destroy.
 */
package com.quatatix.vivatb.core.api.ad.base;

import android.app.Activity;

import com.quatatix.vivatb.models.AdInfo;

import java.util.List;

/**
 * Core implementation behind one public ad object.
 */
public interface IWMBaseAd {
    void setAdSlot(IAdSlot adSlot);

    void setActivity(Activity activity);

    void loadAd();

    void loadWaterfall();

    boolean isReady();

    String getLoadFailMessages();

    AdInfo getAdInfo();

    List<AdInfo> checkValidAdCaches();

    void destroy();
}
