/*
 * Banner adapter events: the base load results plus load success, show, show error, click and
 * close.
 */
package com.quatatix.vivatb.core.api.event;

import com.quatatix.vivatb.base.WMAdapterError;

/**
 * Banner adapter events.
 */
public interface IWMCustomBannerEvent extends IWMCustomBaseEvent {
    void callLoadSuccess();

    void callBannerAdShow();

    void callBannerAdShowError(WMAdapterError error);

    void callBannerAdClick();

    void callBannerAdClosed();
}
