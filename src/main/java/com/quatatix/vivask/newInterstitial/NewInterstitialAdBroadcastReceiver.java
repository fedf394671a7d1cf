/*
 * Listens on the app-local broadcast bus for the ad activity's dismiss action and reacts only to
 * broadcasts whose uuid extra matches its own. On a match it first unregisters itself, then
 * forwards the dismissal to the interstitial.
 */
package com.quatatix.vivask.newInterstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quatatix.vivask.DeviceInfoProvider;
import com.quatatix.vivask.base.common.AdActivity;
import com.quatatix.vivask.base.models.BaseAdUnit;

/**
 * Receives the ad activity's events for one ad unit (matched by uuid) and passes them to the
 * interstitial; unregisters itself once the ad is dismissed.
 */
public class NewInterstitialAdBroadcastReceiver extends BroadcastReceiver {
    private final NewInterstitialAd interstitialAd;
    private final String uuid;

    public NewInterstitialAdBroadcastReceiver(BaseAdUnit adUnit, NewInterstitialAd interstitialAd, String uuid) {
        this.interstitialAd = interstitialAd;
        this.uuid = uuid;
    }

    /**
     * Registers the receiver passed in, for the dismiss action only; without an available context
     * nothing is registered, so no dismissal arrives.
     */
    public void register(BroadcastReceiver receiver) {
        Context context = DeviceInfoProvider.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                    new IntentFilter(AdActivity.ACTION_INTERSTITIAL_DISMISS));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals treats two nulls as equal, so a receiver built with a null uuid also
        // accepts broadcasts that carry no uuid extra.
        if (!TextUtils.equals(uuid, intent.getStringExtra(AdActivity.EXTRA_UUID))) {
            return;
        }
        if (AdActivity.ACTION_INTERSTITIAL_DISMISS.equals(intent.getAction())) {
            // Unregistering before forwarding keeps a later matching broadcast from reaching this
            // receiver again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            interstitialAd.onInterstitialDismissed();
        }
    }
}
