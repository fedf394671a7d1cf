/*
 * Interstitial ad object used by callers. It gets its real implementation from the core module the
 * first time `loadAd` runs, then registers itself as that implementation's listener. Every
 * callback coming back is logged and then passed to the caller's listener. Settings such as the
 * filter, custom group, channel IDs, mixed view and status listeners go into holders inherited
 * from WMBaseAd rather than into the implementation. The SDK must be initialised before `loadAd`.
 * `showAd` works only after `loadAd` has created the implementation, because no other path creates
 * it.
 */
package com.quatatix.vivatb.interstitial;

import android.app.Activity;

import com.quatatix.vivatb.WMAdFilter;
import com.quatatix.vivatb.WMAdSourceStatusListener;
import com.quatatix.vivatb.WindMillAd;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.base.AdSourceStatusListenerWrapper;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMAutoAdLoadListener;
import com.quatatix.vivatb.base.WMBaseAd;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.interstitial.IWMInterstitialAd;
import com.quatatix.vivatb.host.Athena;
import com.quatatix.vivatb.host.ICore;
import com.quatatix.vivatb.mix.custom.IWMCustomMixedAdView;
import com.quatatix.vivatb.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

/**
 * Implements the listener interface itself so that every implementation event passes through its
 * logging relay before reaching `adListener`.
 */
public class WMInterstitialAd extends WMBaseAd implements WMInterstitialAdListener {

    /**
     * Used as the debug log tag, and also handed to the event recorder and auto-load helper once
     * the implementation is bound.
     */
    public final static String logTag = "com.quatatix.vivatb.interstitial.WMInterstitialAd";
    /**
     * Holds an InterstitialAdListenerWrapper, so it is non-null after `setInterstitialAdListener`
     * even for a null argument. `destroy` resets it to null, after which callbacks are only
     * logged.
     */
    public WMInterstitialAdListener adListener;
    /**
     * Stays null until `ensureInterstitialAd` gets an implementation from the core. Until then,
     * `isReady` returns false and `getLoadFailMessages` returns null.
     */
    public IWMInterstitialAd interstitialAd = null;
    /**
     * Held weakly so this object does not keep the activity alive. It is read only when the
     * implementation is bound, and may yield null by then.
     */
    public WeakReference<Activity> activityRef;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request);
        activityRef = new WeakReference<>(activity);
    }

    public final WMInterstitialAdListener getAdListener() {
        return adListener;
    }

    @Override
    public void destroy() {
        LogFactory.getLogger().d(logTag, this::describeDestroy);
        // The base teardown runs before the implementation is destroyed.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Clearing the listener stops events that arrive during or after teardown from reaching
        // the caller.
        adListener = null;
    }

    public String getLoadFailMessages() {
        if (interstitialAd != null) {
            return interstitialAd.getLoadFailMessages();
        }
        return null;
    }

    public boolean isReady() {
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    public void loadAd() {
        // The `||` short-circuits, so if the SDK is not initialised no implementation is fetched.
        // Both failure cases are reported as ERROR_TOBID_INIT through this object's own error
        // callback, not by throwing.
        if (!WindMillAd.sharedAds().isInit() || !ensureInterstitialAd()) {
            onInterstitialAdLoadError(TBError.ERROR_TOBID_INIT, this.adSlot.getPlacementId());
            return;
        }

        if (interstitialAd != null) {
            // The slot is pushed again before every load, so the implementation always loads with
            // this object's current request.
            interstitialAd.setAdSlot(this.adSlot);
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdClicked adInfo=" + adInfo);
        if (adListener != null) {
            adListener.onInterstitialAdClicked(adInfo);
        }
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdClosed adInfo=" + adInfo);
        if (adListener != null) {
            adListener.onInterstitialAdClosed(adInfo);
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindMillError windMillError, String placeId) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdLoadError error=" + windMillError
                + ", placementId=" + placeId);
        if (adListener != null) {
            adListener.onInterstitialAdLoadError(windMillError, placeId);
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placeId) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdLoadSuccess placementId=" + placeId);
        if (adListener != null) {
            adListener.onInterstitialAdLoadSuccess(placeId);
        }
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdPlayEnd adInfo=" + adInfo);
        if (adListener != null) {
            adListener.onInterstitialAdPlayEnd(adInfo);
        }
    }

    @Override
    public void onInterstitialAdPlayError(WindMillError error, String placeId) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdPlayError error=" + error
                + ", placementId=" + placeId);
        if (adListener != null) {
            adListener.onInterstitialAdPlayError(error, placeId);
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        LogFactory.getLogger().d(logTag, () -> "onInterstitialAdPlayStart adInfo=" + adInfo);
        if (adListener != null) {
            adListener.onInterstitialAdPlayStart(adInfo);
        }
    }

    /**
     * Only stores the IDs in the inherited holder; nothing is sent to the implementation here.
     */
    public void setActivityChannelFilterList(Set<Integer> channelIds) {
        LogFactory.getLogger().d(logTag, () -> describeChannelFilterList(channelIds));
        channelFilterHolder.setChannelIds(channelIds);
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
        LogFactory.getLogger().d(logTag, () -> "setAdSourceStatusListener listener=" + listener
                + ", placementId=" + (this.adSlot != null ? this.adSlot.getPlacementId() : "null"));
        // The caller's listener is wrapped before the recorder gets it, so a null listener is
        // still stored as a non-null wrapper.
        adEventRecorder.setAdSourceStatusListener(new AdSourceStatusListenerWrapper(listener));
    }

    public void setAutoAdLoadListener(final WMAutoAdLoadListener mAutoAdLoadListener) {
        LogFactory.getLogger().d(logTag, () -> "setAutoAdLoadListener mAutoAdLoadListener="
                + mAutoAdLoadListener + ", placementId=" +
                (this.adSlot != null ? this.adSlot.getPlacementId() : "null"));
        autoAdLoadHelper.setAutoAdLoadListener(mAutoAdLoadListener);
    }

    public void setCustomGroup(HashMap<String, String> customGroup) {
        LogFactory.getLogger().d(logTag, () -> describeCustomGroup(customGroup));
        customGroupHolder.setCustomGroup(customGroup);
    }

    public void setCustomMixedAdView(IWMCustomMixedAdView mixedAdView) {
        LogFactory.getLogger().d(logTag, () -> "setCustomMixedAdView mixedAdView="
                + mixedAdView + ", placementId=" +
                (this.adSlot != null ? this.adSlot.getPlacementId() : "null"));
        mixedAdViewHolder.setCustomMixAdView(mixedAdView);
    }

    public void setFilter(WMAdFilter filter) {
        LogFactory.getLogger().d(logTag, () -> "setFilter filter=" + filter + ", placementId=" +
                (this.adSlot != null ? this.adSlot.getPlacementId() : "null"));
        adFilterHolder.setFilter(filter);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener adListener) {
        LogFactory.getLogger().d(logTag, () -> "setInterstitialAdListener listener=" + adListener +
                ", placementId=" + (this.adSlot != null ? this.adSlot.getPlacementId() : "null"));
        // Always replaces any earlier listener with a fresh wrapper.
        this.adListener = new InterstitialAdListenerWrapper(adListener);
    }

    /**
     * If no implementation was ever created, the failure goes to the load-error callback with the
     * init error, not to the play-error callback.
     */
    public void showAd(Activity activity, HashMap<String, String> customMap) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity, customMap);
        } else {
            onInterstitialAdLoadError(TBError.ERROR_TOBID_INIT, this.adSlot.getPlacementId());
        }
    }

    /**
     * These helpers build log text lazily and fall back to "null" when there is no ad slot.
     */
    private String describeChannelFilterList(Set<Integer> channelIds) {
        return "setActivityChannelFilterList channelIds=" + channelIds + ", placementId=" +
                (this.adSlot != null ? this.adSlot.getPlacementId() : "null");
    }

    private String describeCustomGroup(HashMap<String, String> customGroup) {
        return "setCustomGroup customGroup=" + customGroup + ", placementId=" +
                (this.adSlot != null ? this.adSlot.getPlacementId() : "null");
    }

    private String describeDestroy() {
        return "destroy placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    /**
     * 按需从核心模块获取插屏广告实现并完成绑定
     */
    public final boolean ensureInterstitialAd() {
        // Fetches from the core only while no implementation exists, so repeated calls reuse it.
        // If the core or its result is null, nothing is kept and the next call tries again.
        if (interstitialAd == null) {
            ICore core = Athena.getInstance().getCore();
            if (core != null) {
                interstitialAd = core.getWMInterstitial();
                if (interstitialAd != null) {
                    // Binding order: attach to the base, set the log tags, register this object as
                    // listener, then pass the activity. All of these steps run only when the core
                    // returned an implementation.
                    attachAd(interstitialAd);
                    adEventRecorder.setLogTag(logTag);
                    autoAdLoadHelper.setLogTag(logTag);
                    interstitialAd.setInterstitialAdListener(this);
                    // May pass null if the activity has already been collected.
                    interstitialAd.setActivity(activityRef.get());
                }
            }
        }

        return interstitialAd != null;
    }

}
