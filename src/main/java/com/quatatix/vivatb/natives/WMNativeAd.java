package com.quatatix.vivatb.natives;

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
import com.quatatix.vivatb.core.api.ad.base.IAdSlot;
import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.core.api.ad.feed.IWMNativeAd;
import com.quatatix.vivatb.host.Athena;
import com.quatatix.vivatb.host.ICore;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * <span class="en">Feed ad model class,</span>
 * <span class="zh-CN">信息流代理类</span>
 */
public final class WMNativeAd extends WMBaseAd implements WMNativeAdLoadListener {
    /**
     * Also passed to the status and auto-load dispatchers as the ad type and ad name, so log tags
     * and dispatcher labels match.
     */
    public static final String TAG = "WMNativeAd";
    /**
     * Held weakly so this ad does not keep the page alive. get() may return null once the page is
     * collected, and that null is then handed to the core ad.
     */
    public WeakReference<Activity> activityRef;
    public IWMNativeAd nativeAd = null;
    public WMNativeAdLoadListener listener;

    /**
     * <span class="en">WMNativeAd Constructor</span>
     * <span class="zh-CN">WMNativeAd 构造函数</span>
     *
     * @param activity <span class="en">The wrapper of current page</span>
     *                 <span class="zh-CN">当前页面的承载体</span>
     * @param request  <span class="en">WMNativeAdRequest</span>
     *                 <span class="zh-CN">广告请求</span>
     */
    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        super(request);
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Lazily obtains the native ad from the core and wires it to this instance.
     */
    public final IWMNativeAd getNativeAd() {
        if (nativeAd == null) {
            ICore core = Athena.getInstance().getCore();
            if (core != null) {
                nativeAd = core.getWMNative();
                if (nativeAd != null) {
                    bindCoreAd(nativeAd);
                    adSourceStatusDispatcher.setAdType(TAG);
                    autoAdLoadDispatcher.setAdName(TAG);
                    // Registers this object, not the user listener, so setNativeAdLoadListener can
                    // be called before or after the core ad exists and still receive callbacks.
                    nativeAd.setNativeAdLoadListener(this);
                    nativeAd.setActivity(activityRef.get());
                }
            }
        }
        return nativeAd;
    }

    /**
     * <span class="en">Get {@link WMNativeAdLoadListener}</span>
     * <span class="zh-CN">获取 {@link WMNativeAdLoadListener}</span>
     */
    public final WMNativeAdLoadListener getNativeAdLoadListener() {
        return listener;
    }

    /**
     * <span class="en">Ad destroy</span>
     * <span class="zh-CN">广告销毁</span>
     */
    @Override
    public void destroy() {
        LogFactory.getLogger().d(TAG, () -> "destroy placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        super.destroy();
        IWMBaseAd adObj = getNativeAd();
        if (adObj != null) {
            adObj.destroy();
        }
        // Clearing the listener drops any load callback that arrives after destroy.
        listener = null;
    }

    /**
     * <span class="en">Get load fail messages for this placement</span>
     * <span class="zh-CN">广告失败日志</span>
     */
    public String getLoadFailMessages() {
        IWMBaseAd adobj = getNativeAd();
        if (adobj != null) {
            return adobj.getLoadFailMessages();
        }
        // An empty string means no core ad could be obtained.
        return "";
    }

    /**
     * <span class="en">Get the loss highest ad data list, or an empty list when unavailable</span>
     * <span class="zh-CN">获取本次竞价前N中第二高价的广告数据</span>
     */
    public List<WMNativeAdData> getLossHighestNativeAdDataList() {
        IWMNativeAd adObj = getNativeAd();
        if (adObj != null) {
            return adObj.getLossHighestNativeAdDataList();
        }
        // Returns an empty list when no core ad exists, so callers can iterate without a null
        // check.
        return Collections.emptyList();
    }

    /**
     * <span class="en">get {@link WMNativeAdData} list after loading is finished.</span>
     * <span class="zh-CN">获取{@link WMNativeAdData list}</span>
     */
    public List<WMNativeAdData> getNativeADDataList() {
        IWMNativeAd adObj = getNativeAd();
        if (adObj != null) {
            return adObj.getNativeADDataList();
        }
        // Unlike getLossHighestNativeAdDataList, this returns null when no core ad exists, so
        // callers must check for null.
        return null;
    }

    /**
     * <span class="en">Set the ad count and start loading ad.</span>
     * <span class="zh-CN">设置广告数量并拉取广告</span>
     *
     * @param adCount <span class="en">the number of NativeAdData expected to get</span>
     *                <span class="zh-CN">一个请求拉取广告的数量</span>
     */
    public void loadAd(int adCount) {
        IWMBaseAd adObj = getNativeAd();
        if (adObj != null) {
            // The slot is attached even when the init check below fails. The count is only written
            // once loading will actually start.
            adObj.setAdSlot(adSlot);
        }
        WindMillAd sharedAds = WindMillAd.sharedAds();
        // Failure is reported synchronously through onError, and only reaches a listener that was
        // set before this call.
        if (!sharedAds.isInit() || adObj == null) {
            onError(TBError.ERROR_TOBID_INIT, adSlot.getPlacementId());
            return;
        }
        // adCount is stored as given, without any range check.
        adSlot.setAdCount(adCount);
        adObj.loadAd();
    }

    /**
     * Forwards core errors to the current user listener. It is dropped if none is set.
     */
    @Override
    public void onError(WindMillError error, final String placementId) {
        if (listener != null) {
            listener.onError(error, placementId);
        }
    }

    /**
     * Forwards the loaded list to whichever listener is current at callback time. It is dropped if
     * none is set.
     */
    @Override
    public void onFeedAdLoad(List<WMNativeAdData> list, String placementId) {
        if (listener != null) {
            listener.onFeedAdLoad(list, placementId);
        }
    }


    /**
     * <span class="en">Activity channel filter list</span>
     * <span class="zh-CN">当前容器的渠道过滤列表</span>
     */
    public void setActivityChannelFilterList(Set<Integer> channelIds) {
        LogFactory.getLogger().d(TAG, () -> "setActivityChannelFilterList channelIds=" + channelIds
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        channelFilterManager.setActivityChannelFilterList(channelIds);
    }

    /**
     * <span class="en">set AdSourceStatusListener to control status of source</span>
     * <span class="zh-CN">
     * 设置监听广告源状态的监听器
     * </span>
     */
    public void setAdSourceStatusListener(WMAdSourceStatusListener adSourceStatusListener) {
        LogFactory.getLogger().d(TAG, () -> this.describeSourceStatusListener(adSourceStatusListener));
        // The user listener is wrapped before the dispatcher sees it.
        adSourceStatusDispatcher.setAdSourceStatusListener(new AdSourceStatusListenerWrapper(adSourceStatusListener));
    }

    private String describeSourceStatusListener(WMAdSourceStatusListener adSourceStatusListener) {
        return "setAdSourceStatusListener listener=" + adSourceStatusListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null");
    }

    /**
     * <span class="en">set listener to monitor the ad loading process</span>
     * <span class="zh-CN">
     * 设置监听广告加载过程监听器
     * </span>
     */
    public void setAutoLoadListener(WMAutoAdLoadListener autoAdLoadListener) {
        LogFactory.getLogger().d(TAG, () -> "setAutoLoadListener mAutoAdLoadListener=" + autoAdLoadListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        autoAdLoadDispatcher.setAutoAdLoadListener(autoAdLoadListener);

    }

    /**
     * <span class="en">Custom source grouping rule</span>
     * <span class="zh-CN">自定义源分组规则</span>
     */
    public void setCustomGroup(HashMap<String, String> customSkGroup) {
        LogFactory.getLogger().d(TAG, () -> "setCustomGroup customGroup=" + customSkGroup
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        customGroupManager.setCustomGroup(customSkGroup);
    }

    /**
     * <span class="en">Set ad filter</span>
     * <span class="zh-CN">设置广告过滤条件</span>
     */
    public void setFilter(WMAdFilter filter) {
        LogFactory.getLogger().d(TAG, () -> "setFilter filter=" + filter
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        adFilterManager.setFilter(filter);
    }

    /**
     * <span class="en">Feed ad load listener</span>
     * <span class="zh-CN">信息流广告加载回调</span>
     */
    public void setNativeAdLoadListener(WMNativeAdLoadListener listener) {
        // May be replaced at any time. Callbacks go to the listener current when they fire.
        LogFactory.getLogger().d(TAG, () -> "setNativeAdLoadListener listener=" + listener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        this.listener = listener;
    }

    /**
     * <span class="en">Listener for delivering LossHighestAdList to user</span>
     * <span class="zh-CN">获取本次竞价前N中第二高价广告数据监听</span>
     */
    public void setNativeLossHighestListener(WMNativeLossHighestListener lossHighestListener) {
        LogFactory.getLogger().d(TAG, () -> "setNativeLossHighestListener listener=" + lossHighestListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        // Only attached when a core ad is available. Otherwise the call has no effect and the
        // listener is not kept for later.
        IWMNativeAd adObj = getNativeAd();
        if (adObj != null) {
            adObj.setNativeLossHighestListener(new WMNativeLossHighestListenerWrapper(lossHighestListener));
        }
    }

    /**
     * <span class="en">set listener to control whether need send notice to SDK</span>
     * <span class="zh-CN">
     * 设置是否发送广告上报的监听器
     * </span>
     */
    public void setNativeSendNoticeListener(WMNativeSendNoticeListener noticeListener) {
        LogFactory.getLogger().d(TAG, () -> "setNativeSendNoticeListener listener=" + noticeListener
                + ", placementId=" + (adSlot != null ? adSlot.getPlacementId() : "null"));
        // Same as above: ignored when no core ad can be obtained.
        IWMNativeAd adObj = getNativeAd();
        if (adObj != null) {
            adObj.setNativeSendNoticeListener(new WMNativeSendNoticeListenerWrapper(noticeListener));
        }
    }

}
