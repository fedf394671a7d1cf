package com.quatatix.vivatb.core.api;

/**
 * Result of the core SDK's init.
 */
public interface IWMSDKInitListener {
    void onInitFail(int errorCode, String message);

    void onInitSuccess();
}
