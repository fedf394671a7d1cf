/*
 * Turns the core SDK's init outcome into WindMillAd's static flags and a call to the app's init
 * listener, both taken from the owning SdkInitResult. On failure it clears the init-started flag
 * before notifying. On success it logs the time elapsed since owner.startTime and sets the success
 * flag before notifying.
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.IWMSDKInitListener;

public class SdkInitCallback implements IWMSDKInitListener {
    public final SdkInitResult owner;

    @Override
    public void onInitFail(int errorCode, String message) {
        WindMillAd.getInitStarted().set(false);
        if (owner.listener != null) {
            owner.listener.onInitFailed(errorCode, message);
        }
    }

    @Override
    public void onInitSuccess() {
        long endTime = System.currentTimeMillis();
        LogFactory.getLogger().i(WindMillAd.TAG, () -> {
            return "Tobid:init Time: " + (endTime - owner.startTime);
        });
        WindMillAd.getInitSuccessFlag().set(true);
        if (owner.listener != null) {
            owner.listener.onInitSuccess();
        }
    }

    public SdkInitCallback(SdkInitResult owner) {
        this.owner = owner;
    }
}
