/*
 * Front end for one splash ad. Every operation goes through getOrCreateSplashAd, so the
 * implementation is fetched from the host core on first use by any method, including isReady,
 * getLoadFailMessages and destroy. Once created, the implementation reports to this object, which
 * logs each callback and forwards it to the app listener. The load and show entry points check SDK
 * initialisation and report failures straight to the app listener, without the log line that the
 * callbacks add. Settings are stored in holders inherited from WMBaseAd.
 */
package com.quatatix.vivatb.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.quatatix.vivatb.WMAdFilter;
import com.quatatix.vivatb.WMAdSourceStatusListener;
import com.quatatix.vivatb.WindMillAd;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.base.AdSourceStatusListenerWrapper;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMAutoAdLoadListener;
import com.quatatix.vivatb.base.WMBaseAd;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.core.api.ad.splash.IWMSplashAd;
import com.quatatix.vivatb.host.Athena;
import com.quatatix.vivatb.host.ICore;
import com.quatatix.vivatb.mix.custom.IWMCustomMixedAdView;
import com.quatatix.vivatb.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

public final class WMSplashAd extends WMBaseAd implements WMSplashAdListener {

    /**
     * Literal class name, also given as the tag to the status notifier and auto-load helper when
     * the implementation is created.
     */
    public static final String TAG = "WMSplashAd";
    public IWMSplashAd splashAdImpl = null;
    public WMSplashAdListener splashAdListener;
    /**
     * Weak so the Activity can be collected; read only when the implementation is created.
     */
    public WeakReference<Activity> activityRef;

    public WMSplashAd(Activity activity, WMSplashAdRequest request) {
        super(request);
        activityRef = new WeakReference<>(activity);
    }


    /**
     * Returns the cached implementation or fetches it. It returns null while the core or the
     * implementation is unavailable, and retries on each call. On first success it binds the
     * implementation to the base class, sets tags, registers this object as listener and passes
     * the Activity, which is null if already collected. It runs whether or not the SDK is
     * initialised.
     */
    public final IWMSplashAd getOrCreateSplashAd() {
        if (null == splashAdImpl) {
            ICore core = Athena.getInstance().getCore();
            if (core != null) {
                splashAdImpl = core.getWMSplash();
                if (splashAdImpl != null) {
                    bindAd(splashAdImpl);
                    adSourceStatusNotifier.setTag(TAG);
                    autoAdLoadHelper.setTag(TAG);
                    splashAdImpl.setSplashAdListener(this);
                    splashAdImpl.setActivity(activityRef.get());
                }
            }
        }
        return splashAdImpl;
    }

    public final WMSplashAdListener getSplashAdListener() {
        return splashAdListener;
    }

    /**
     * If no implementation exists yet, getOrCreateSplashAd fetches one here only for it to be
     * destroyed at once. The listener is cleared last, so later callbacks are only logged.
     */
    @Override
    public void destroy() {
        LogFactory.getLogger().d(TAG, () -> "destroy placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        super.destroy();
        IWMBaseAd splashAd = getOrCreateSplashAd();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAdListener = null;
    }

    /**
     * Returns an empty string when no implementation can be obtained.
     */
    public String getLoadFailMessages() {
        IWMBaseAd splashAd = getOrCreateSplashAd();
        if (splashAd != null) {
            return splashAd.getLoadFailMessages();
        }
        return "";
    }

    public boolean isReady() {
        IWMSplashAd splashAd = getOrCreateSplashAd();
        if (splashAd != null) {
            return splashAd.isReady();
        }
        return false;
    }

    /**
     * The slot is set before the init check, so an implementation obtained while the SDK is not
     * initialised still receives it although the load is abandoned. The failure is sent as
     * ERROR_TOBID_INIT directly to the app listener, so nothing is logged for it.
     */
    public void loadAdAndShow(ViewGroup viewGroup) {
        IWMSplashAd splashAd = getOrCreateSplashAd();
        if (splashAd != null) {
            splashAd.setAdSlot(adSlot);
        }
        if (!WindMillAd.sharedAds().isInit() || splashAd == null) {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdFailToLoad(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
            }
            return;
        }
        splashAd.loadAdAndShow(viewGroup);
    }

    /**
     * Same checks and slot handling as loadAdAndShow, but it calls loadAd on the implementation
     * and shows nothing.
     */
    public void loadAdOnly() {
        IWMBaseAd splashAd = getOrCreateSplashAd();
        if (splashAd != null) {
            splashAd.setAdSlot(adSlot);
        }
        if (!WindMillAd.sharedAds().isInit() || splashAd == null) {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdFailToLoad(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
            }
            return;
        }
        splashAd.loadAd();
    }

    /**
     * Unlike the two load methods, this one does not push adSlot onto the implementation first.
     */
    public void loadWaterfall() {
        IWMBaseAd ad = getOrCreateSplashAd();
        if (!WindMillAd.sharedAds().isInit() || ad == null) {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdFailToLoad(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
            }
            return;
        }
        ad.loadWaterfall();
    }

    /**
     * Callbacks invoked by the implementation after registration; each logs, then forwards only if
     * an app listener is set.
     */
    @Override
    public void onSplashAdClicked(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onSplashAdClicked adInfo=" + adInfo);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdClicked(adInfo);

        }
    }

    @Override
    public void onSplashAdFailToLoad(WindMillError error, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onSplashAdFailToLoad error=" + error + ", placementId=" + placementId);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdFailToLoad(error, placementId);
        }
    }

    @Override
    public void onSplashAdFailToPresent(WindMillError error, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onSplashAdFailToPresent error=" + error + ", placementId=" + placementId);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdFailToPresent(error, placementId);
        }
    }

    @Override
    public void onSplashAdSuccessLoad(String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onSplashAdSuccessLoad placementId=" + placementId);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdSuccessLoad(placementId);
        }
    }

    @Override
    public void onSplashAdSuccessPresent(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onSplashAdSuccessPresent adInfo=" + adInfo);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdSuccessPresent(adInfo);
        }
    }

    @Override
    public void onSplashClosed(AdInfo adInfo) {
        LogFactory.getLogger().d(TAG, () -> "onSplashClosed adInfo=" + adInfo);
        if (splashAdListener != null) {
            splashAdListener.onSplashClosed(adInfo);
        }
    }

    /**
     * The setters below only log and store into inherited holders; they never touch the
     * implementation.
     */
    public void setActivityChannelFilterList(Set<Integer> activityChannelFilterList) {
        LogFactory.getLogger().d(TAG, () -> "setActivityChannelFilterList channelIds=" + activityChannelFilterList
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        channelFilter.setChannelIds(activityChannelFilterList);
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener wmAdSourceStatusListener) {
        LogFactory.getLogger().d(TAG, () -> "setAdSourceStatusListener listener=" + wmAdSourceStatusListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        adSourceStatusNotifier.setListener(new AdSourceStatusListenerWrapper(wmAdSourceStatusListener));
    }

    public void setAutoLoadListener(WMAutoAdLoadListener autoAdLoadListener) {
        LogFactory.getLogger().d(TAG, () -> "setAutoLoadListener mAutoAdLoadListener=" + autoAdLoadListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        autoAdLoadHelper.setListener(autoAdLoadListener);
    }

    public void setCustomGroup(HashMap<String, String> customGroup) {
        LogFactory.getLogger().d(TAG, () -> "setCustomGroup customGroup=" + customGroup
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        customGroupHolder.setCustomGroup(customGroup);
    }

    public void setCustomMixedAdView(IWMCustomMixedAdView mixedAdView) {
        LogFactory.getLogger().d(TAG, () -> "setCustomMixedAdView mixedAdView=" + mixedAdView
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        mixedAdViewHolder.setCustomMixAdView(mixedAdView);
    }

    public void setFilter(WMAdFilter filter) {
        LogFactory.getLogger().d(TAG, () -> "setFilter filter=" + filter + ", placementId="
                + (adSlot != null ? adSlot.getPlacementId() : "null"));
        adFilter.setFilter(filter);
    }

    /**
     * Wraps even a null argument, so the forwarding checks pass and the wrapper drops events; a
     * later call replaces the earlier listener.
     */
    public void setSplashAdListener(WMSplashAdListener splashAdListener) {
        LogFactory.getLogger().d(TAG, () -> "setSplashAdListener listener=" + splashAdListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        this.splashAdListener = new SplashAdListenerWrapper(splashAdListener);
    }

    /**
     * A missing implementation or SDK here is a presentation failure, so it is reported through
     * onSplashAdFailToPresent, still with ERROR_TOBID_INIT.
     */
    public void showAd(ViewGroup viewGroup) {
        IWMSplashAd splashAd = getOrCreateSplashAd();
        if (!WindMillAd.sharedAds().isInit() || splashAd == null) {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdFailToPresent(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
            }
            return;
        }
        splashAd.showAd(viewGroup);
    }
}
