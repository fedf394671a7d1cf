/*
 * Rewarded adapter: shows on an activity with show options and server extras, and also returns
 * reward extra options.
 */
package com.quatatix.vivatb.core.api.ad.reward;

import android.app.Activity;

import com.quatatix.vivatb.core.api.ad.IWMCustomBaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded video adapter.
 */
public interface IWMCustomRewardAdapter extends IWMCustomBaseAdapter {
    void showAd(Activity activity, HashMap<String, String> showOptions, Map<String, Object> serverExtra);

    Map<String, Object> getRewardExtraOption();
}
