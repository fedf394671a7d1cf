package com.quatatix.vivatb;

/**
 * Progress of one ad network's init, reported by its adapter proxy.
 */
public interface WMNetworkInitListener {
    void onNetworkInitBefore(int channelId, Object initInstance);

    void onNetworkInitSuccess(int channelId);

    void onNetworkInitFailed(int channelId, int errorCode, String errorMessage);
}
