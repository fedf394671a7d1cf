/*
 * Callback for a click, countdown ticks in remaining milliseconds, a load failure message, and
 * close.
 */
package com.garbezo.xiaoba.life.component.callback;

public interface ISplashAdCallback {

    void onAdClicked();

    void onAdTick(long millisUntilFinished);

    void onAdFailedToLoad(String errorMsg);

    void onAdClosed();

}
