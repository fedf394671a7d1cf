/*
 * Video adapter events: the base load results plus load success, show, click, play completion,
 * close, play error, skip and download.
 */
package com.quatatix.vivatb.core.api.event;

import com.quatatix.vivatb.base.WMAdapterError;

/**
 * Interstitial and video adapter events.
 */
public interface IWMCustomVideoEvent extends IWMCustomBaseEvent {
    void callLoadSuccess();

    void callVideoAdShow();

    void callVideoAdClick();

    void callVideoAdPlayComplete();

    void callVideoAdClosed();

    void callVideoAdPlayError(WMAdapterError error);

    void callVideoAdSkipped();

    void callVideoAdDownload();
}
