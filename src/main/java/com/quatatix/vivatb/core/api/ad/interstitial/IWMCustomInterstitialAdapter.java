/*
 * Interstitial adapter: the base adapter plus showAd, which gets the activity, the app's string
 * show options and the server extras.
 */
package com.quatatix.vivatb.core.api.ad.interstitial;

import android.app.Activity;

import com.quatatix.vivatb.core.api.ad.IWMCustomBaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Interstitial adapter.
 */
public interface IWMCustomInterstitialAdapter extends IWMCustomBaseAdapter {
    void showAd(Activity activity, HashMap<String, String> showOptions, Map<String, Object> serverExtra);
}
