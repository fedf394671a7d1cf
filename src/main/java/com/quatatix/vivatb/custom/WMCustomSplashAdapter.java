/*
 * Base for splash ad adapters: it relays load, bid, show, click, skip, close and show-error events
 * from an ad network to the splash event listener, and reads the splash type from the inherited
 * mediaExtraInfo map. A closed flag ties show, skip and close together so that the close event
 * reaches the listener at most once between two shows, even when both a skip and a network close
 * are reported. As in the other adapters, setEvent must come first, and destroyAd makes later
 * relays log-only.
 */
package com.quatatix.vivatb.custom;

import android.view.ViewGroup;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.splash.IWMCustomSplashAdapter;
import com.quatatix.vivatb.core.api.event.IWMCustomBaseEvent;
import com.quatatix.vivatb.core.api.event.IWMCustomSplashEvent;
import com.quatatix.vivatb.models.BidPrice;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomBaseAdapter implements IWMCustomSplashAdapter {

    public static final String TAG = "SplashAdapter";

    public IWMCustomSplashEvent splashEvent;

    public final void callLoadBiddingSuccess(BidPrice price) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> buildBiddingSuccessMessage(price));
        if (splashEvent != null) {
            splashEvent.callLoadBiddingSuccess(price);
        }
    }

    public final void callLoadFail(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> buildLoadFailMessage(error));
        if (splashEvent != null) {
            splashEvent.callLoadFail(error);
        }
    }

    public final void callLoadSuccess() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildLoadSuccessMessage);
        if (splashEvent != null) {
            splashEvent.callLoadSuccess();
        }
    }

    public final void callSplashAdClick() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callSplashAdClick " + getPlacementId());
        if (splashEvent != null) {
            splashEvent.callSplashAdClick();
        }
    }

    /**
     * False on creation and after each callSplashAdShow. It is set true by the first
     * callSplashAdClosed even if no listener is attached, so a close reported with no listener is
     * not replayed later.
     */
    public boolean closed;

    public final void callSplashAdClosed() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callSplashAdClosed " + getPlacementId());
        // Trace: show sets closed false; skip forwards the skip and then the close, setting closed
        // true; a close reported by the network afterwards is only logged. The log line is written
        // before this check, so duplicates still appear in the log.
        if (!closed) {
            closed = true;
            if (splashEvent != null) {
                splashEvent.callSplashAdClosed();
            }
        }
    }

    public final void callSplashAdShow() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callSplashAdShow " + getPlacementId());
        if (splashEvent != null) {
            splashEvent.callSplashAdShow();
        }
        // Reset after forwarding the show, so a close arriving for this new show is delivered
        // again.
        closed = false;
    }

    /**
     * Not final, so a subclass may override it; unlike callSplashAdClosed, it has no once-only
     * guard.
     */
    public void callSplashAdShowError(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callSplashAdShowError " + getPlacementId() + " error " + error);
        if (splashEvent != null) {
            splashEvent.callSplashAdShowError(error);
        }
    }

    public final void callSplashAdSkipped() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callSplashAdSkipped " + getPlacementId());
        if (splashEvent != null) {
            splashEvent.callSplashAdSkipped();
        }
        // Every skip is also treated as a close, so a listener sees a skip followed by a close
        // unless a close was already delivered for this show.
        callSplashAdClosed();
    }

    @Override
    public void destroyAd() {
        splashEvent = null;
    }

    @Override
    public abstract void showAd(ViewGroup container, Map<String, Object> extra);

    /**
     * Defaults to 0 when the map or the "extra_splash_type" entry is missing; a non-Integer value
     * throws ClassCastException from the cast.
     */
    public int getSplashType() {
        int splashType = 0;
        Map<String, Object> mediaExtraInfo = this.mediaExtraInfo;
        if (mediaExtraInfo != null) {
            Object splashTypeObj = mediaExtraInfo.get("extra_splash_type");
            if (splashTypeObj != null) {
                splashType = (int) splashTypeObj;
            }
        }
        return splashType;
    }

    @Override
    public void setEvent(IWMCustomBaseEvent event) {
        splashEvent = (IWMCustomSplashEvent) event;
    }

    private String buildBiddingSuccessMessage(BidPrice price) {
        return "callLoadBiddingSuccess " + getPlacementId() + " price " + price;
    }

    private String buildLoadFailMessage(WMAdapterError error){
        return "callLoadFail " + getPlacementId() + " error " + error;
    }

    private String buildLoadSuccessMessage(){
        return "callLoadSuccess " + getPlacementId();
    }

}
