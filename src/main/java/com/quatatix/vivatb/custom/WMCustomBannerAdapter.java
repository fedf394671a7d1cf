package com.quatatix.vivatb.custom;

import android.view.View;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.banner.IWMCustomBannerAdapter;
import com.quatatix.vivatb.core.api.event.IWMCustomBannerEvent;
import com.quatatix.vivatb.core.api.event.IWMCustomBaseEvent;
import com.quatatix.vivatb.models.BidPrice;

/**
 * Banner Ad Adapter Abstract Class
 */
public abstract class WMCustomBannerAdapter extends WMCustomBaseAdapter
        implements IWMCustomBannerAdapter {

    public static final String bannerAdapterTag = "BannerAdapter";
    /**
     * Set by setEvent and cleared by destroyAd. While it is null, every call* method below only
     * logs, so callbacks that arrive after destroyAd are dropped.
     */
    public IWMCustomBannerEvent bannerEvent;

    /**
     * Note that you must implement this method to return a view
     *
     * @return The Banner of the third-party mediation: generally returns a view.
     */
    @Override
    public abstract View getBannerView();

    @Override
    public void destroyAd() {
        bannerEvent = null;
    }

    /**
     * Once the ad has loaded, call this method to notify the Mediation framework.
     */
    public final void callLoadSuccess() {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", this::buildLoadSuccessMessage);
        // The field is read once so that destroyAd clearing it between the check and the call
        // cannot cause a NullPointerException.
        IWMCustomBannerEvent event = this.bannerEvent;
        if (event != null) {
            event.callLoadSuccess();
        }
    }

    /**
     * callLoadFail when an Ad failures to load
     */
    public final void callLoadFail(final WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", () -> buildLoadFailMessage(error));
        // Widened to the base event type because callLoadFail and callLoadBiddingSuccess are
        // declared there.
        IWMCustomBaseEvent event = this.bannerEvent;
        if (event != null) {
            event.callLoadFail(error);
        }
    }

    /**
     * When the banner bid succeeds, call this method to notify the mediation framework.
     */
    public final void callLoadBiddingSuccess(final BidPrice price) {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", () -> buildLoadBiddingSuccessMessage(price));
        IWMCustomBaseEvent event = this.bannerEvent;
        if (event != null) {
            event.callLoadBiddingSuccess(price);
        }
    }

    /**
     * Call this method when the banner ad view is displayed
     */
    public final void callBannerAdShow() {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", () -> "callBannerAdShow " + getPlacementId());
        IWMCustomBannerEvent event = this.bannerEvent;
        if (event != null) {
            event.callBannerAdShow();
        }
    }

    /**
     * Reports that the banner failed to show. It uses the same null-guarded forwarding as the
     * other callbacks.
     */
    public final void callBannerAdShowError(final WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", () -> "callBannerAdShowError " + getPlacementId() + " error " + error);
        IWMCustomBannerEvent event = this.bannerEvent;
        if (event != null) {
            event.callBannerAdShowError(error);
        }
    }

    /**
     * Call this method when the banner ad view is clicked
     */
    public final void callBannerAdClick() {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", () -> "callBannerAdClick " + getPlacementId());
        IWMCustomBannerEvent event = this.bannerEvent;
        if (event != null) {
            event.callBannerAdClick();
        }
    }

    /**
     * Call this method when the banner Ad view is actively closed
     */
    public final void callBannerAdClosed() {
        LogFactory.getLogger().d(getChannelName() + "BannerAdapter", () -> "callBannerAdClosed " + getPlacementId());
        IWMCustomBannerEvent event = this.bannerEvent;
        if (event != null) {
            event.callBannerAdClosed();
        }
    }

    /**
     * The cast throws ClassCastException if the event is not an IWMCustomBannerEvent. Passing null
     * silences all callbacks.
     */
    @Override
    public void setEvent(IWMCustomBaseEvent bannerEvent) {
        this.bannerEvent = (IWMCustomBannerEvent) bannerEvent;
    }

    /**
     * These builders are passed to the logger as suppliers. getPlacementId may return null, which
     * prints as "null".
     */
    private String buildLoadSuccessMessage() {
        return "callLoadSuccess " + getPlacementId();
    }

    private String buildLoadFailMessage(WMAdapterError error) {
        return "callLoadFail " + getPlacementId() + " error " + error;
    }

    private String buildLoadBiddingSuccessMessage(BidPrice price) {
        return "callLoadBiddingSuccess " + getPlacementId() + " price " + price;
    }
}
