/*
 * Front end for one rewarded video ad. It lazily obtains the working implementation from the host
 * core, registers itself as that implementation's listener, and relays every callback, with a
 * debug log line, to the app's listener. loadAd is the only path that creates the implementation;
 * showAd, isReady and getLoadFailMessages only use one that already exists. Settings such as
 * filters, groups and status listeners are written into holders inherited from WMBaseAd rather
 * than into the implementation. After destroy the app listener is cleared, so later callbacks are
 * only logged.
 */
package com.quatatix.vivatb.reward;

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
import com.quatatix.vivatb.core.api.ad.reward.IWMRewardAd;
import com.quatatix.vivatb.host.Athena;
import com.quatatix.vivatb.host.ICore;
import com.quatatix.vivatb.mix.custom.IWMCustomMixedAdView;
import com.quatatix.vivatb.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

public class WMRewardAd extends WMBaseAd implements WMRewardAdListener {

    /**
     * Fully qualified class name, used for every log line and also given as the tag to the status
     * notifier and auto-load helper once the implementation exists.
     */
    public static final String TAG = WMRewardAd.class.getName();
    /**
     * Null until ensureAdCreated succeeds; after that it is kept for the life of this object, and
     * every later load reuses it.
     */
    public IWMRewardAd rewardAdImpl = null;
    public final WMRewardAdRequest request;
    /**
     * Weak so this object does not keep the Activity alive; it is read only when the
     * implementation is created, and yields null if the Activity was already collected.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Either null or a RewardAdListenerWrapper; set by setRewardAdListener and cleared by destroy.
     */
    public WMRewardAdListener rewardAdListener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request);
        this.request = request;
        activityRef = new WeakReference<>(activity);
    }

    public final WMRewardAdListener getRewardAdListener() {
        return rewardAdListener;
    }

    /**
     * Logs, lets the base class release its state, destroys the implementation if one was created,
     * then drops the app listener so callbacks arriving afterwards go nowhere.
     */
    @Override
    public void destroy() {
        LogFactory.getLogger().d(TAG, this::buildDestroyLogMessage);
        super.destroy();
        if (rewardAdImpl != null) {
            rewardAdImpl.destroy();
        }
        rewardAdListener = null;
    }

    /**
     * Returns null, not an empty string, while no implementation exists, that is before loadAd has
     * managed to create one.
     */
    public String getLoadFailMessages() {
        if (rewardAdImpl != null) {
            return rewardAdImpl.getLoadFailMessages();
        }
        return null;
    }

    public WMRewardAdRequest getRequest() {
        return request;
    }

    /**
     * False while nothing has been created; this check never creates the implementation.
     */
    public boolean isReady() {
        if (rewardAdImpl != null) {
            return rewardAdImpl.isReady();
        }
        return false;
    }

    /**
     * The init check runs first and short-circuits, so no implementation is fetched before the SDK
     * is initialised. Either failure is reported as ERROR_TOBID_INIT through onVideoAdLoadError,
     * which logs and forwards it to the app listener exactly like a real load error.
     */
    public void loadAd() {
        if (!WindMillAd.sharedAds().isInit() || !ensureAdCreated()) {
            onVideoAdLoadError(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
            return;
        }
        // The current adSlot is pushed onto the implementation before each load rather than once
        // at creation.
        if (rewardAdImpl != null) {
            rewardAdImpl.setAdSlot(adSlot);
            rewardAdImpl.loadAd();
        }
    }

    /**
     * The callbacks below are invoked by the implementation, since ensureAdCreated registered this
     * object with it; each logs the event and forwards it only if an app listener has been set.
     */
    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdClicked adInfo=" + adInfo);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdClicked(adInfo);
        }
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdClosed adInfo=" + adInfo);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdClosed(adInfo);
        }
    }

    @Override
    public void onVideoAdLoadError(WindMillError error, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdLoadError error=" + error + ", placementId=" + placementId);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdLoadError(error, placementId);
        }
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdLoadSuccess placementId=" + placementId);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdLoadSuccess(placementId);
        }
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdPlayEnd adInfo=" + adInfo);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdPlayEnd(adInfo);
        }
    }

    @Override
    public void onVideoAdPlayError(WindMillError error, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdPlayError error=" + error + ", placementId=" + placementId);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdPlayError(error, placementId);
        }
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onVideoAdPlayStart adInfo=" + adInfo);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoAdPlayStart(adInfo);
        }
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
        LogFactory.getLogger().d(TAG, () -> "onVideoRewarded adInfo=" + adInfo + ", rewardInfo=" + rewardInfo);
        if (rewardAdListener != null) {
            rewardAdListener.onVideoRewarded(adInfo, rewardInfo);
        }
    }

    /**
     * The setters below only log and store the value in holders inherited from WMBaseAd; none of
     * them needs the implementation, so they work before loadAd.
     */
    public void setActivityChannelFilterList(Set<Integer> activityChannelFilterList) {
        LogFactory.getLogger().d(TAG, () -> describeChannelFilterList(activityChannelFilterList));
        channelFilter.setChannelIds(activityChannelFilterList);
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener wmAdSourceStatusListener) {
        LogFactory.getLogger().d(TAG, () -> describeAdSourceStatusListener(wmAdSourceStatusListener));
        adSourceStatusNotifier.setListener(new AdSourceStatusListenerWrapper(wmAdSourceStatusListener));
    }

    public void setAutoAdLoadListener(WMAutoAdLoadListener autoAdLoadListener) {
        LogFactory.getLogger().d(TAG, () -> describeAutoAdLoadListener(autoAdLoadListener));
        autoAdLoadHelper.setListener(autoAdLoadListener);
    }

    public void setCustomGroup(HashMap<String, String> customGroup) {
        LogFactory.getLogger().d(TAG, () -> describeCustomGroup(customGroup));
        customGroupHolder.setCustomGroup(customGroup);
    }

    public void setCustomMixedAdView(IWMCustomMixedAdView mixedAdView) {
        LogFactory.getLogger().d(TAG, () -> describeCustomMixedAdView(mixedAdView));
        mixedAdViewHolder.setCustomMixAdView(mixedAdView);
    }

    public void setFilter(WMAdFilter filter) {
        LogFactory.getLogger().d(TAG, () -> describeFilter(filter));
        adFilter.setFilter(filter);
    }

    /**
     * Even a null argument is wrapped, so after this call the field is non-null and the forwarding
     * checks pass, and the wrapper drops the events itself. A second call replaces the earlier
     * listener.
     */
    public void setRewardAdListener(WMRewardAdListener adListener) {
        LogFactory.getLogger().d(TAG, () -> describeRewardAdListener(adListener));
        rewardAdListener = new RewardAdListenerWrapper(adListener);
    }

    /**
     * Does not create the implementation. If loadAd never created one, the failure goes out
     * through the load-error callback, not the play-error one, with ERROR_TOBID_INIT.
     */
    public void showAd(Activity activity, HashMap<String, String> hashMap) {
        if (rewardAdImpl != null) {
            rewardAdImpl.showAd(activity, hashMap);
        } else {
            onVideoAdLoadError(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
        }
    }

    /**
     * The log-text builders here and below print the word null for the placement when adSlot is
     * unset, so they never dereference a missing slot.
     */
    private String buildDestroyLogMessage() {
        return "destroy placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeAdSourceStatusListener(WMAdSourceStatusListener wmAdSourceStatusListener) {
        return "setAdSourceStatusListener listener=" + wmAdSourceStatusListener +
                ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeCustomMixedAdView(IWMCustomMixedAdView mixedAdView) {
        return "setCustomMixedAdView mixedAdView=" + mixedAdView +
                ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeFilter(WMAdFilter filter) {
        return "setFilter filter=" + filter + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeChannelFilterList(Set<Integer> activityChannelFilterList) {
        return "setActivityChannelFilterList channelIds=" + activityChannelFilterList + ", placementId="
                + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeCustomGroup(HashMap<String, String> customGroup) {
        return "setCustomGroup customGroup=" + customGroup + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeAutoAdLoadListener(WMAutoAdLoadListener autoAdLoadListener) {
        return "setAutoAdLoadListener mAutoAdLoadListener=" + autoAdLoadListener + ", placementId="
                + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    private String describeRewardAdListener(WMRewardAdListener adListener) {
        return "setRewardAdListener listener=" + adListener + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    /**
     * Fetches the implementation from the host core at most once. If the core or the
     * implementation is missing it returns false, and the next call tries again. On success it
     * binds the implementation to the base class, tags the notifier and helper, registers this
     * object as listener and hands over the Activity.
     */
    private boolean ensureAdCreated() {
        if (rewardAdImpl != null) {
            return true;
        }
        ICore core = Athena.getInstance().getCore();
        if (core != null) {
            rewardAdImpl = core.getWMReward();
            if (rewardAdImpl != null) {
                bindAd(rewardAdImpl);
                adSourceStatusNotifier.setTag(TAG);
                autoAdLoadHelper.setTag(TAG);
                rewardAdImpl.setRewardAdListener(this);
                rewardAdImpl.setActivity(activityRef.get());
            }
        }
        return rewardAdImpl != null;
    }
}
