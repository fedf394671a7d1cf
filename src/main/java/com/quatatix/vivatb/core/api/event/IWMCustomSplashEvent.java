/*
 * Splash adapter events: the base load results plus load success, click, close, show, show error
 * and skip.
 */
package com.quatatix.vivatb.core.api.event;

import com.quatatix.vivatb.base.WMAdapterError;

/**
 * Splash adapter events.
 */
public interface IWMCustomSplashEvent extends IWMCustomBaseEvent {
    void callLoadSuccess();

    void callSplashAdClick();

    void callSplashAdClosed();

    void callSplashAdShow();

    void callSplashAdShowError(WMAdapterError error);

    void callSplashAdSkipped();
}
