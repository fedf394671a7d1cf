/*
 * Base for interstitial and rewarded video adapters that forwards each ad event to the framework.
 * The framework supplies an event sink through setEvent, which casts it to IWMCustomVideoEvent.
 * Every call method logs under the channel name plus "InterstitialAdapter", along with the
 * placement id, and then forwards the event only if a sink is present. destroyAd clears the sink,
 * so events raised afterwards are only logged. getInterstitialAdType reads the sub type from the
 * shared media extras.
 */
package com.quatatix.vivatb.custom;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.common.util.NumberUtils;
import com.quatatix.vivatb.core.api.ad.interstitial.IWMCustomInterstitialAdapter;
import com.quatatix.vivatb.core.api.event.IWMCustomBaseEvent;
import com.quatatix.vivatb.core.api.event.IWMCustomVideoEvent;
import com.quatatix.vivatb.models.BidPrice;

import java.util.Map;

/**
 * Rewarded and interstitial Ad Adapter abstract class
 */
public abstract class WMCustomInterstitialAdapter extends WMCustomBaseAdapter
        implements IWMCustomInterstitialAdapter {

    public static final String interstitialAdapterTag = "InterstitialAdapter";
    /**
     * Null until setEvent runs and again after destroyAd; every call method checks it first.
     */
    public IWMCustomVideoEvent videoEvent;

    @Override
    public void destroyAd() {
        // After this, callbacks from the channel SDK still log but reach no listener.
        videoEvent = null;
    }

    /**
     * Once the Ad is ready, call this method to notify the framework
     */
    public final void callLoadSuccess() {
        // The message lambda runs only if the logger builds it, so getPlacementId is not read when
        // debug output is off.
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callLoadSuccess " + getPlacementId());

        // Copying to a local keeps the null check and the call on the same object, even if
        // destroyAd clears the field in between.
        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) event.callLoadSuccess();
    }

    /**
     * callLoadFail when an Ad failures to load
     */
    public final void callLoadFail(final WMAdapterError adapterError) {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callLoadFail " + getPlacementId() + " error " + adapterError);

        // Typed as the base event because callLoadFail and callLoadBiddingSuccess are declared on
        // IWMCustomBaseEvent.
        IWMCustomBaseEvent event = this.videoEvent;
        if (event != null) event.callLoadFail(adapterError);
    }

    /**
     * When the Ad bid succeeds, call back this method
     */
    public final void callLoadBiddingSuccess(final BidPrice price) {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callLoadBiddingSuccess " + getPlacementId() + " price " + price);

        IWMCustomBaseEvent event = this.videoEvent;
        if (event != null) event.callLoadBiddingSuccess(price);
    }

    /**
     * When the Ad is shown, call this method back
     */
    public final void callVideoAdShow() {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdShow " + getPlacementId());

        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) event.callVideoAdShow();
    }

    /**
     * callback when clicking Ad
     */
    public final void callVideoAdClick() {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdClick " + getPlacementId());

        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) event.callVideoAdClick();
    }

    /**
     * Call back this method when the video finishes playing
     */
    public final void callVideoAdPlayComplete() {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdPlayComplete " + getPlacementId());

        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) event.callVideoAdPlayComplete();
    }

    /**
     * When the Ad is closed, call this method back
     */
    public final void callVideoAdClosed() {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdClosed " + getPlacementId());

        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) event.callVideoAdClosed();
    }

    /**
     * Call back this method when the video playback fails
     */
    public final void callVideoAdPlayError(WMAdapterError adapterError) {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdPlayError " + getPlacementId() + " error " + adapterError);

        IWMCustomVideoEvent event = this.videoEvent;
        // The error is passed through unchanged; a null error is forwarded as null.
        if (event != null) event.callVideoAdPlayError(adapterError);
    }

    /**
     * Callback when interstitial ads skip
     */
    public final void callVideoAdSkipped() {
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdSkipped " + getPlacementId());

        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) event.callVideoAdSkipped();
    }

    /**
     * Callback when the Ad starts a download
     */
    public void callVideoAdDownload() {
        // Unlike the other call methods this one is not final, so subclasses can override how
        // download starts are reported.
        LogFactory.getLogger().d(getChannelName() + "InterstitialAdapter", () -> "callVideoAdDownload " + getPlacementId());

        IWMCustomVideoEvent event = this.videoEvent;
        if (event != null) {
            event.callVideoAdDownload();
        }
    }

    @Override
    public void setEvent(IWMCustomBaseEvent customVideoEvent) {
        // The argument must be an IWMCustomVideoEvent; any other type fails the cast here, while
        // null is stored and simply disables forwarding.
        this.videoEvent = (IWMCustomVideoEvent) customVideoEvent;
    }

    public final int getInterstitialAdType() {
        // -1 means no sub type is set; any non-null value, whatever its type, is handed to
        // NumberUtils.parseInt, which decides the result.
        int adType = -1;
        Map<String, Object> extraInfo = this.mediaExtraInfo;
        if(extraInfo != null) {
            Object interstitialAdTypeObj = extraInfo.get("extra_sub_type");
            if(interstitialAdTypeObj != null) {
                adType = NumberUtils.parseInt(interstitialAdTypeObj);
            }
        }
        return adType;
    }

}
