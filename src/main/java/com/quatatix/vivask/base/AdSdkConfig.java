package com.quatatix.vivask.base;

import com.quatatix.vivask.base.models.config.SigmobDialogSetting;

/**
 * SDK settings that the ad service can send. Until it does (it is not reached from this app) the
 * defaults apply: location allowed, 5 s native load timeout, built-in dialog texts.
 */
public final class AdSdkConfig {
    private static final AdSdkConfig INSTANCE = new AdSdkConfig();
    private static final long DEFAULT_NATIVE_TIMEOUT_MS = 5000L;

    private volatile boolean locationBlocked;
    private volatile long nativeTimeout = DEFAULT_NATIVE_TIMEOUT_MS;
    private volatile SigmobDialogSetting sigmobDialogSetting;

    private AdSdkConfig() {
    }

    public static AdSdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLocationBlocked() {
        return locationBlocked;
    }

    public long getNativeTimeout() {
        return nativeTimeout;
    }

    /** Null while the ad service has sent none. */
    public SigmobDialogSetting getSigmobDialogSetting() {
        return sigmobDialogSetting;
    }
}
