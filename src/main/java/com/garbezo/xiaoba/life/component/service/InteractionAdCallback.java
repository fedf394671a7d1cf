/*
 * Reports an ad's lifecycle through four events; only the failure event carries a message.
 */
package com.garbezo.xiaoba.life.component.service;

/**
 * 插屏广告接口回调
 */
public interface InteractionAdCallback {
    void onAdFail(String errorMsg);

    void onVideoReady();

    void onVideoComplete();

    void onAdDismiss();
}
