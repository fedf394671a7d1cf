/*
 * Passes each of the six bidding and loading callbacks of an ad source straight to the wrapped
 * listener, so callers can report status without checking for a listener first. The listener
 * reference is the only state, and it is fixed when the wrapper is built.
 */
package com.quatatix.vivatb.base;

import com.quatatix.vivatb.WMAdSourceStatusListener;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

/**
 * Null-tolerant forwarder of ad source status callbacks: with a null listener every callback does
 * nothing.
 */
public class AdSourceStatusListenerWrapper implements WMAdSourceStatusListener {
    /**
     * Public but final: the wrapped listener can be read and never swapped, and null is accepted.
     */
    public final WMAdSourceStatusListener listener;

    public AdSourceStatusListenerWrapper(WMAdSourceStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdSourceBiddingStart(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdSourceBiddingStart(adInfo);
        }
    }

    @Override
    public void onAdSourceBiddingSuccess(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdSourceBiddingSuccess(adInfo);
        }
    }

    @Override
    public void onAdSourceBiddingFailed(AdInfo adInfo, WindMillError error) {
        if (listener != null) {
            listener.onAdSourceBiddingFailed(adInfo, error);
        }
    }

    @Override
    public void onAdSourceLoadStart(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdSourceLoadStart(adInfo);
        }
    }

    @Override
    public void onAdSourceLoadSuccess(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdSourceLoadSuccess(adInfo);
        }
    }

    @Override
    public void onAdSourceLoadFailed(AdInfo adInfo, WindMillError error) {
        if (listener != null) {
            listener.onAdSourceLoadFailed(adInfo, error);
        }
    }
}
