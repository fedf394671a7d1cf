/*
 * A FrameLayout that loads and shows banner ads through an inner BannerAdProxy. The constructor
 * gives the proxy this view as both its transfer and its refresh listener. The proxy fetches the
 * banner implementation from the core on first use and hands it those listeners, so load, refresh,
 * click, close and shown callbacks come back here. They are relayed to the app's
 * WMBannerAdListener, and returned views are swapped in by showBannerView. Window and attach
 * callbacks fill the visibility fields read by isVisibleToUser. A BannerTicker calls tick to pause
 * or resume refresh, which reports the current view's visibility to the proxy.
 */
package com.quatatix.vivatb.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.quatatix.vivatb.WMAdFilter;
import com.quatatix.vivatb.WMAdSourceStatusListener;
import com.quatatix.vivatb.WindMillAd;
import com.quatatix.vivatb.WindMillAdRequest;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.banner.animation.AnimationFactory;
import com.quatatix.vivatb.banner.animation.Transition;
import com.quatatix.vivatb.banner.animation.TransitionDirection;
import com.quatatix.vivatb.banner.animation.TransitionType;
import com.quatatix.vivatb.base.AdSourceStatusListenerWrapper;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMAutoAdLoadListener;
import com.quatatix.vivatb.base.WMBaseAd;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.common.util.ViewUtil;
import com.quatatix.vivatb.core.api.ad.banner.IWMBannerAd;
import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.host.Athena;
import com.quatatix.vivatb.host.ICore;
import com.quatatix.vivatb.mix.custom.IWMCustomMixedAdView;
import com.quatatix.vivatb.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class WMAdViewImpl
        extends FrameLayout implements BannerTicker.Tickable, WMBannerTransferListener, WMBannerRefreshListener {
    public static final String TAG = "WMBannerView";
    /**
     * Created in the constructor; wraps the banner implementation, which it fetches lazily.
     */
    public BannerAdProxy adProxy;
    /**
     * Held weakly; the proxy reads it to pass the activity to the banner implementation, and it
     * may yield null once the activity is collected.
     */
    public WeakReference<Activity> activityRef;
    public WMBannerAdListener bannerAdListener;
    /**
     * Null until startTicker runs; updateRefreshState and destroy stop it and set it back to null.
     */
    public BannerTicker refreshTicker;
    /**
     * Set to true on attach and then kept up to date by onWindowFocusChanged.
     */
    public boolean windowFocused;
    /**
     * This field and visibility start at GONE, so isVisibleToUser stays false until the framework
     * reports VISIBLE.
     */
    public int windowVisibility = GONE;
    public int visibility = GONE;
    /**
     * True while the current banner view has been reported visible to the proxy; pauseRefresh and
     * resumeRefresh notify only when this flag flips.
     */
    public boolean canRefresh;
    public boolean attached;
    /**
     * Last view passed to showBannerView; compared by identity to skip showing the same view
     * twice.
     */
    public View currentView;
    /**
     * Off by default; it only affects views shown through onAdAutoRefreshed.
     */
    public boolean autoAnimation;


    public WMAdViewImpl(Activity activity) {
        this(activity, null);
    }

    public WMAdViewImpl(Activity activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    /**
     * Every constructor ends here. Both listeners must be set on the proxy before its first
     * getBannerAd call, because that call copies them into the implementation only once.
     */
    public WMAdViewImpl(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activityRef = new WeakReference<>(activity);
        adProxy = new BannerAdProxy();
        adProxy.setTransferListener(this);
        adProxy.setRefreshListener(this);
        setBackgroundColor(Color.TRANSPARENT);
        setPadding(0, 0, 0, 0);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Static accessor that the inner proxy uses to reach the activity; the raw WeakReference means
     * the caller must cast the result.
     */
    public static WeakReference getActivityRef(WMAdViewImpl impl) {
        return impl.activityRef;
    }

    /**
     * Shows bannerView in place of currentView. A non-refresh call, or a call with autoAnimation
     * off, just replaces the children. An animated refresh plays a PUSH transition, unless the
     * implementation disables animation for the new view. Visibility notices go to the proxy only
     * when the container is on screen.
     */
    public final void showBannerView(View bannerView, boolean refresh) {
        if (currentView == bannerView) {
            return;
        }
        // addView fails for a child that already has a parent, so the view is detached from
        // wherever it was first.
        if (bannerView != null && bannerView.getParent() != null) {
            ViewUtil.removeChildFromParent(bannerView);
        }
        // Recomputed for each new view. When the container is hidden, no notices are sent here,
        // and a later resumeRefresh reports currentView as visible instead.
        canRefresh = ViewUtil.isVisible(this) && isVisibleToUser();
        if (refresh && autoAnimation) {
            // 刷新展示内容
            if (getChildCount() == 0) {
                // 未展示则无需动画
                removeAllViews();
                addView(bannerView);
            } else {
                View oldView = currentView;
                // 存在旧View
                if (oldView != null) {
                    // The implementation decides for each view whether the transition may be used.
                    if (adProxy.isAnimationDisabled(bannerView)) {
                        // 不支持动效时，按需隐藏或移除旧View
                        if (adProxy.isInvisibleNeeded(bannerView)) {
                            // The old view stays as a hidden child until a later removeAllViews,
                            // instead of being removed now.
                            oldView.setVisibility(GONE);
                        } else {
                            removeAllViews();
                        }
                        addView(bannerView);
                    } else {
                        // A single PUSH transition provides both animations: the out animation for
                        // the old view and the in animation for the new one.
                        Transition transition = AnimationFactory.create(TransitionType.PUSH,
                                500L, TransitionDirection.RIGHT);
                        Animation outAnimation = transition.getOutAnimation();
                        Animation inAnimation = transition.getInAnimation();
                        // Checks the parent first, so if the listener and the delayed fallback
                        // both run it, the second run does nothing.
                        final Runnable removeOldAction = () -> {
                            if (oldView != null && oldView.getParent() != null) {
                                oldView.clearAnimation();
                                ViewUtil.removeChildFromParent(oldView);
                            }
                        };
                        outAnimation.setAnimationListener(new OldViewAnimationListener(this, oldView, removeOldAction));
                        oldView.startAnimation(outAnimation);
                        // 延时保底移除旧View
                        oldView.postDelayed(removeOldAction, outAnimation.getDuration() + 50L);
                        // The new view is added while the old one is still a child, so both are
                        // drawn during the transition.
                        addView(bannerView);
                        bannerView.startAnimation(inAnimation);
                    }
                    // The old view is reported hidden only if the container is actually visible.
                    if (canRefresh && adProxy != null) {
                        // 通知旧View不可见
                        adProxy.notifyVisibleChange(false, oldView);
                    }
                } else {
                    // Children exist but no current view is recorded, so they are cleared without
                    // a transition.
                    removeAllViews();
                    addView(bannerView);
                }
            }
        } else {
            // 刷新无动效展示广告View
            removeAllViews();
            addView(bannerView);
            // Read after removeAllViews but still points to the view that was just removed, which
            // is the one reported hidden.
            View oldView = currentView;
            if (canRefresh && oldView != null && adProxy != null) {
                // 通知旧View不可见
                adProxy.notifyVisibleChange(false, oldView);
            }
        }
        if (canRefresh && adProxy != null) {
            // 通知新View可见
            adProxy.notifyVisibleChange(true, bannerView);
        }
        // Updated last so that the notices above still refer to the previous view.
        currentView = bannerView;
    }

    /**
     * Stops the ticker first so that no tick reaches the proxy after it is destroyed. Clearing
     * currentView means a later showBannerView is not skipped as a repeat.
     */
    public void destroy() {
        if (refreshTicker != null) {
            refreshTicker.stop();
            refreshTicker = null;
        }
        if (adProxy != null) {
            adProxy.destroy();
        }
        removeAllViews();
        currentView = null;
    }

    /**
     * updateRefreshState applies the current visibility once, then stops and drops the ticker;
     * setAutoScroll starts it again.
     */
    public void disableAutoScroll() {
        updateRefreshState();
    }

    /**
     * Returns an empty string when no banner implementation can be fetched.
     */
    public String getLoadFailMessages() {
        return adProxy.getLoadFailMessages();
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public boolean isReady() {
        return adProxy.isReady();
    }

    /**
     * If the SDK is not initialised or there is no implementation, the failure comes back through
     * onAdLoadError during this call.
     */
    public void loadAd(WMBannerAdRequest adRequest) {
        adProxy.loadBanner(adRequest);
    }

    /**
     * Callbacks are dropped while no listener is set, so setBannerAdListener should come before
     * loadAd.
     */
    public void onAdAutoRefreshFail(WindMillError error, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onAdAutoRefreshFail error=" + error + ", placementId=" + placementId);
        WMBannerAdListener listener = getBannerAdListener();
        if (listener != null) {
            listener.onAdAutoRefreshFail(error, placementId);
        }
    }

    /**
     * A refreshed view is first reported to the app and then shown with refresh set to true, so it
     * may be animated. A null view with non-null info is turned into an auto-refresh failure; if
     * both are null, nothing happens.
     */
    public void onAdAutoRefreshed(final AdInfo info, final View bannerView) {
        LogFactory.getLogger().d(TAG, () -> "onAdAutoRefreshed adInfo=" + info + ", bannerView=" + bannerView);
        if (bannerView != null) {
            WMBannerAdListener listener = getBannerAdListener();
            if (listener != null) {
                listener.onAdAutoRefreshed(info);
            }
            showBannerView(bannerView, true);
        } else if (info != null) {
            // Copied so that setting the code and message does not change the shared
            // ERROR_ADN_LOAD constant. The load path uses the same internal code, 143.
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(143);
            error.setMessage(error.getMessage()
                    + ": \u52a0\u8f7d\u56de\u8c03\u7684\u53c2\u6570\u5e7f\u544a\u5bf9\u8c61/\u5217\u8868\u4e3a\u7a7a");
            onAdAutoRefreshFail(error, info.getPlacementId());
        }
    }

    public void onAdClicked(final AdInfo info) {
        LogFactory.getLogger().d(TAG, () -> "onAdClicked adInfo=" + info);
        WMBannerAdListener listener = getBannerAdListener();
        if (listener != null) {
            listener.onAdClicked(info);
        }
    }

    public void onAdClosed(final AdInfo info) {
        LogFactory.getLogger().d(TAG, () -> "onAdClosed adInfo=" + info);
        WMBannerAdListener listener = getBannerAdListener();
        if (listener != null) {
            listener.onAdClosed(info);
        }
    }

    public void onAdLoadError(WindMillError error, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onAdLoadError error=" + error + ", placementId=" + placementId);
        WMBannerAdListener listener = getBannerAdListener();
        if (listener != null) {
            listener.onAdLoadError(error, placementId);
        }
    }

    /**
     * The view is added before the app is told of success, so it is already in the layout when
     * onAdLoadSuccess runs. A null view is turned into a load error instead.
     */
    public void onAdLoadSuccess(final View bannerView, String placementId) {
        LogFactory.getLogger().d(TAG, () -> "onAdLoadSuccess bannerView=" + bannerView + ", placementId=" + placementId);
        if (bannerView != null) {
            showBannerView(bannerView, false);
            WMBannerAdListener listener = getBannerAdListener();
            if (listener != null) {
                listener.onAdLoadSuccess(placementId);
            }
        } else {
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(143);
            error.setMessage(error.getMessage()
                    + ": \u52a0\u8f7d\u56de\u8c03\u7684\u53c2\u6570\u5e7f\u544a\u5bf9\u8c61/\u5217\u8868\u4e3a\u7a7a");
            onAdLoadError(error, placementId);
        }
    }

    public void onAdShown(final AdInfo info) {
        LogFactory.getLogger().d(TAG, () -> "onAdShown adInfo=" + info);
        WMBannerAdListener listener = getBannerAdListener();
        if (listener != null) {
            listener.onAdShown(info);
        }
    }

    /**
     * Focus is assumed on attach; onWindowFocusChanged corrects it later.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        windowFocused = true;
        startTicker();
    }

    /**
     * With attached now false, updateRefreshState pauses refresh and stops the ticker.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        updateRefreshState();
    }

    /**
     * Restarts the ticker that onStartTemporaryDetach stopped.
     */
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        startTicker();
    }

    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        updateRefreshState();
    }

    /**
     * The framework also calls this for ancestors; the stored value is whatever visibility
     * changedView now has.
     */
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        this.visibility = visibility;
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.windowFocused = hasWindowFocus;
    }

    /**
     * Becoming visible restarts the ticker; any other value pauses refresh and stops the ticker.
     */
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisibility = visibility;
        if (visibility == View.VISIBLE) {
            startTicker();
        } else {
            updateRefreshState();
        }
    }

    public void setActivityChannelFilterList(Set<Integer> channelIds) {
        adProxy.setActivityChannelFilterList(channelIds);
    }

    /**
     * 广告源加载状态监听
     */
    public void setAdSourceStatusListener(WMAdSourceStatusListener adSourceStatusListener) {
        adProxy.setAdSourceStatusListener(new AdSourceStatusListenerWrapper(adSourceStatusListener));
    }

    public void setAutoAdLoadListener(WMAutoAdLoadListener autoAdLoadListener) {
        adProxy.setAutoAdLoadListener(autoAdLoadListener);
    }

    /**
     * 设置自动刷新时是否开启切换动效，默认为不开启动效
     */
    public void setAutoAnimation(boolean autoAnimation) {
        this.autoAnimation = autoAnimation;
    }

    /**
     * Starts the ticker, or stops and restarts it if one already exists.
     */
    public void setAutoScroll() {
        startTicker();
    }

    public void setBannerAdListener(WMBannerAdListener listener) {
        LogFactory.getLogger().d(TAG, () -> "setBannerAdListener listener=" + listener);
        // Replaces any earlier listener with a wrapped one.
        bannerAdListener = new BannerAdListenerWrapper(listener);
    }

    public void setCustomGroup(HashMap<String, String> customGroup) {
        adProxy.setCustomGroup(customGroup);
    }

    public void setCustomMixedAdView(IWMCustomMixedAdView mixedAdView) {
        adProxy.setCustomMixedAdView(mixedAdView);
    }

    public void setFilter(WMAdFilter adFilter) {
        adProxy.setFilter(adFilter);
    }

    /**
     * Called by the ticker, which startTicker creates with 1000L. Repeated calls are harmless
     * because pause and resume notify only on a change.
     */
    public void tick() {
        if (ViewUtil.isVisible(this) && isVisibleToUser()) {
            resumeRefresh();
        } else {
            pauseRefresh();
        }
    }

    /**
     * Sends a hidden notice only when moving from refreshing to paused, so repeated pauses send
     * nothing.
     */
    public final void pauseRefresh() {
        if (canRefresh && adProxy != null) {
            View bannerView = currentView;
            if (bannerView != null) {
                adProxy.notifyVisibleChange(false, bannerView);
            }
        }
        canRefresh = false;
    }

    /**
     * Sends a visible notice for currentView only when moving from paused to refreshing.
     */
    public final void resumeRefresh() {
        if (!canRefresh && adProxy != null) {
            View bannerView = currentView;
            if (bannerView != null) {
                adProxy.notifyVisibleChange(true, bannerView);
            }
        }
        canRefresh = true;
    }

    /**
     * The refresh-listener hook the implementation can call to restart the visibility ticker.
     */
    @Override
    public void checkVisibleStart() {
        setAutoScroll();
    }

    /**
     * All four must hold: attached, window visible, view visible and window focused. Callers also
     * check ViewUtil.isVisible.
     */
    public final boolean isVisibleToUser() {
        return attached && windowVisibility == View.VISIBLE && visibility == View.VISIBLE && windowFocused;
    }

    public final void startTicker() {
        if (refreshTicker == null) {
            refreshTicker = new BannerTicker(this, 1000L);
        } else {
            refreshTicker.stop();
            refreshTicker.restart(this);
        }
    }

    public final WMBannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    /**
     * Applies the visibility once and then drops the ticker, so no periodic checks run until
     * startTicker is called again.
     */
    public final void updateRefreshState() {
        if (ViewUtil.isVisible(this) && isVisibleToUser()) {
            resumeRefresh();
        } else {
            pauseRefresh();
        }
        if (refreshTicker != null) {
            refreshTicker.stop();
            refreshTicker = null;
        }
    }

    /**
     * Non-static so that it can call back into the outer view and read its activity. adSlot and
     * the holder fields come from WMBaseAd.
     */
    public class BannerAdProxy extends WMBaseAd {
        public IWMBannerAd banner;
        public WMBannerTransferListener transferListener;
        public WMBannerRefreshListener refreshListener;

        /**
         * getBannerAd fetches an implementation from the core if none was fetched yet, and that
         * implementation is then destroyed.
         */
        @Override
        public void destroy() {
            LogFactory.getLogger().d(TAG, () -> "BannerAd.destroy placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
            super.destroy();
            IWMBaseAd adImpl = getBannerAd();
            if (adImpl != null) {
                adImpl.destroy();
            }
        }

        public String getLoadFailMessages() {
            IWMBaseAd adImpl = getBannerAd();
            if (adImpl != null) {
                return adImpl.getLoadFailMessages();
            }
            return "";
        }

        public boolean isReady() {
            IWMBannerAd adImpl = getBannerAd();
            if (adImpl != null) {
                return adImpl.isReady();
            }
            return false;
        }

        /**
         * Records the request, then gives the inherited adSlot to the implementation if one
         * exists. If the SDK is not initialised or there is no implementation, it reports
         * ERROR_TOBID_INIT to the outer view with the slot's placement id and does not load.
         */
        public void loadBanner(WindMillAdRequest adRequest) {
            setAdRequest(adRequest);
            IWMBannerAd adImpl = getBannerAd();
            if (adImpl != null) {
                adImpl.setAdSlot(adSlot);
            }
            if (!WindMillAd.sharedAds().isInit() || adImpl == null) {
                WMAdViewImpl.this.onAdLoadError(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
                return;
            }
            adImpl.loadAd();
        }

        public void setActivityChannelFilterList(Set<Integer> channelIds) {
            LogFactory.getLogger().d(TAG, () -> "BannerAd.setActivityChannelFilterList channelIds=" + channelIds + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
            channelFilterHolder.setChannelIds(channelIds);
        }

        /**
         * 广告源加载状态监听
         */
        public void setAdSourceStatusListener(WMAdSourceStatusListener adSourceStatusListener) {
            LogFactory.getLogger().d(TAG, () -> buildSourceStatusLog(adSourceStatusListener));
            adSourceStatusHolder.setListener(adSourceStatusListener);
        }

        private String buildSourceStatusLog(WMAdSourceStatusListener adSourceStatusListener) {
            return "BannerAd.setAdSourceStatusListener listener=" + adSourceStatusListener + ", placementId="
                    + (adSlot != null ? adSlot.getPlacementId() : "null");
        }

        public void setAutoAdLoadListener(WMAutoAdLoadListener autoAdLoadListener) {
            LogFactory.getLogger().d(TAG, () -> "BannerAd.setAutoAdLoadListener mAutoAdLoadListener=" + autoAdLoadListener + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
            autoAdLoadHolder.setListener(autoAdLoadListener);
        }

        public void setCustomGroup(HashMap<String, String> customGroup) {
            LogFactory.getLogger().d(TAG, () -> "BannerAd.setCustomGroup customGroup=" + customGroup + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
            customGroupHolder.setCustomGroup(customGroup);
        }

        public void setCustomMixedAdView(IWMCustomMixedAdView mixedAdView) {
            LogFactory.getLogger().d(TAG, () -> "setCustomMixedAdView mixedAdView=" + mixedAdView + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
            mixedAdHolder.setCustomMixAdView(mixedAdView);
        }

        public void setFilter(WMAdFilter adFilter) {
            LogFactory.getLogger().d(TAG, () -> buildFilterLog(adFilter));
            filterHolder.setFilter(adFilter);
        }

        private String buildFilterLog(WMAdFilter adFilter) {
            return "BannerAd.setFilter filter=" + adFilter + ", placementId="
                    + (adSlot != null ? adSlot.getPlacementId() : "null");
        }

        /**
         * Fetches the implementation once and caches it. If the core or the banner is null, it
         * returns null and tries again on the next call. On the first success it binds the ad,
         * installs the current transfer and refresh listeners, and passes the activity, which may
         * be null once collected.
         */
        public final IWMBannerAd getBannerAd() {
            if (banner == null) {
                ICore core = Athena.getInstance().getCore();
                if (core != null) {
                    banner = core.getWMBanner();
                    if (banner != null) {
                        bindAd(banner);
                        banner.setBannerAdListener(transferListener);
                        banner.setBannerRefreshListener(refreshListener);
                        banner.setActivity((Activity) WMAdViewImpl.getActivityRef(WMAdViewImpl.this).get());
                    }
                }
            }
            return banner;
        }

        public void setTransferListener(WMBannerTransferListener transferListener) {
            this.transferListener = transferListener;
        }

        public void setRefreshListener(WMBannerRefreshListener refreshListener) {
            this.refreshListener = refreshListener;
        }

        /**
         * Reads the cached field directly, so it returns null before the first fetch and never
         * triggers one.
         */
        public AdInfo getCurrentAdInfo() {
            IWMBaseAd adImpl = banner;
            if (adImpl != null) {
                return adImpl.getAdInfo();
            }
            return null;
        }

        /**
         * Returns null when no implementation is available.
         */
        public List<AdInfo> getValidAdCaches() {
            IWMBaseAd adImpl = getBannerAd();
            if (adImpl != null) {
                return adImpl.checkValidAdCaches();
            }
            return null;
        }

        /**
         * Returns false when there is no implementation, so the transition is used.
         */
        public boolean isAnimationDisabled(View bannerView) {
            IWMBannerAd adImpl = getBannerAd();
            if (adImpl != null) {
                return adImpl.unableAnimation(bannerView);
            }
            return false;
        }

        /**
         * Returns false when there is no implementation, so old views are removed rather than
         * hidden.
         */
        public boolean isInvisibleNeeded(View bannerView) {
            IWMBannerAd adImpl = getBannerAd();
            if (adImpl != null) {
                return adImpl.needInVisible(bannerView);
            }
            return false;
        }

        /**
         * Does nothing when no implementation can be fetched.
         */
        public void notifyVisibleChange(boolean visible, View bannerView) {
            IWMBannerAd adImpl = getBannerAd();
            if (adImpl != null) {
                adImpl.visibleChange(visible, bannerView);
            }
        }

    }
}
