/*
 * Core rewarded ad: the base ad plus an app-facing reward listener and showAd on an activity with
 * string options.
 */
package com.quatatix.vivatb.core.api.ad.reward;

import android.app.Activity;

import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.reward.WMRewardAdListener;

import java.util.HashMap;

/**
 * Core rewarded video ad.
 */
public interface IWMRewardAd extends IWMBaseAd {
    void setRewardAdListener(WMRewardAdListener listener);

    void showAd(Activity activity, HashMap<String, String> options);
}
