package com.quatatix.vivatb.base;

import com.quatatix.vivatb.WMAdFilter;
import com.quatatix.vivatb.WMAdSourceStatusListener;
import com.quatatix.vivatb.WindMillAdRequest;
import com.quatatix.vivatb.core.api.ad.base.IAdSlot;
import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.mix.custom.IWMCustomMixedAdView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the public ad facades. It keeps the placement's request (adSlot) and the per-ad
 * settings made before the core ad exists, and binds the core ad to that slot.
 * <p>
 * The facades name the setting holders differently; each alias field points at the same holder.
 */
public abstract class WMBaseAd {

    public IAdSlot adSlot;
    public IWMBaseAd coreAd;

    public final ChannelFilterHolder channelFilter = new ChannelFilterHolder();
    public final ChannelFilterHolder channelFilterHolder = channelFilter;
    public final ChannelFilterHolder channelFilterManager = channelFilter;

    public final SourceStatusHolder adSourceStatusNotifier = new SourceStatusHolder();
    public final SourceStatusHolder adEventRecorder = adSourceStatusNotifier;
    public final SourceStatusHolder adSourceStatusHolder = adSourceStatusNotifier;
    public final SourceStatusHolder adSourceStatusDispatcher = adSourceStatusNotifier;

    public final AutoLoadHolder autoAdLoadHelper = new AutoLoadHolder();
    public final AutoLoadHolder autoAdLoadHolder = autoAdLoadHelper;
    public final AutoLoadHolder autoAdLoadDispatcher = autoAdLoadHelper;

    public final CustomGroupHolder customGroupHolder = new CustomGroupHolder();
    public final CustomGroupHolder customGroupManager = customGroupHolder;

    public final MixedAdViewHolder mixedAdViewHolder = new MixedAdViewHolder();
    public final MixedAdViewHolder mixedAdHolder = mixedAdViewHolder;

    public final FilterHolder adFilter = new FilterHolder();
    public final FilterHolder adFilterHolder = adFilter;
    public final FilterHolder adFilterManager = adFilter;
    public final FilterHolder filterHolder = adFilter;

    public WMBaseAd() {
    }

    public WMBaseAd(WindMillAdRequest request) {
        setAdRequest(request);
    }

    /**
     * Replaces the slot with one built from the request; a core ad already bound gets the new
     * slot.
     */
    public void setAdRequest(WindMillAdRequest request) {
        adSlot = new AdSlot(request);
        if (coreAd != null) {
            coreAd.setAdSlot(adSlot);
        }
    }

    /**
     * Binds the core implementation to this ad's slot.
     */
    public void bindAd(IWMBaseAd ad) {
        coreAd = ad;
        if (ad != null) {
            ad.setAdSlot(adSlot);
        }
    }

    public void attachAd(IWMBaseAd ad) {
        bindAd(ad);
    }

    public void bindCoreAd(IWMBaseAd ad) {
        bindAd(ad);
    }

    /**
     * Drops the core binding and the listeners and settings held for it.
     */
    public void destroy() {
        coreAd = null;
        channelFilter.channelIds = null;
        adSourceStatusNotifier.listener = null;
        autoAdLoadHelper.listener = null;
        customGroupHolder.customGroup = null;
        mixedAdViewHolder.mixedAdView = null;
        adFilter.filter = null;
    }

    /**
     * The request data of the placement; setAdCount changes how many ads one load asks for.
     */
    public static class AdSlot implements IAdSlot {
        private final String placementId;
        private int adCount;

        public AdSlot(WindMillAdRequest request) {
            this.placementId = request != null ? request.getPlacementId() : null;
            this.adCount = request != null ? request.getAdCount() : 1;
        }

        @Override
        public String getPlacementId() {
            return placementId;
        }

        @Override
        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }
    }

    /** Network ids the current page allows. */
    public static class ChannelFilterHolder {
        Set<Integer> channelIds;

        public void setChannelIds(Set<Integer> channelIds) {
            this.channelIds = channelIds != null ? new HashSet<>(channelIds) : null;
        }

        public void setActivityChannelFilterList(Set<Integer> channelIds) {
            setChannelIds(channelIds);
        }
    }

    /** Listener of ad source bidding and loading, with the tag its events are logged under. */
    public static class SourceStatusHolder {
        WMAdSourceStatusListener listener;
        String tag;

        public void setListener(WMAdSourceStatusListener listener) {
            this.listener = listener;
        }

        public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
            setListener(listener);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setLogTag(String tag) {
            setTag(tag);
        }

        public void setAdType(String tag) {
            setTag(tag);
        }
    }

    /** Listener of automatic reloads, with the tag its events are logged under. */
    public static class AutoLoadHolder {
        WMAutoAdLoadListener listener;
        String tag;

        public void setListener(WMAutoAdLoadListener listener) {
            this.listener = listener;
        }

        public void setAutoAdLoadListener(WMAutoAdLoadListener listener) {
            setListener(listener);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setLogTag(String tag) {
            setTag(tag);
        }

        public void setAdName(String tag) {
            setTag(tag);
        }
    }

    /** Custom grouping values of the placement (copied). */
    public static class CustomGroupHolder {
        HashMap<String, String> customGroup;

        public void setCustomGroup(HashMap<String, String> customGroup) {
            this.customGroup = customGroup != null ? new HashMap<>(customGroup) : null;
        }
    }

    /** The app's own view for mixed ads. */
    public static class MixedAdViewHolder {
        IWMCustomMixedAdView mixedAdView;

        public void setCustomMixAdView(IWMCustomMixedAdView mixedAdView) {
            this.mixedAdView = mixedAdView;
        }
    }

    /** Ad filter of the placement. */
    public static class FilterHolder {
        WMAdFilter filter;

        public void setFilter(WMAdFilter filter) {
            this.filter = filter;
        }
    }
}
