/*
 * Second stage of init. It receives the core SDK instance, stores it on WindMillAd, and starts
 * core init with the shared sdkConfig and an SdkInitCallback that reports back through this
 * object's listener and start time. Both failure paths here clear the init-started flag before
 * calling the listener.
 */
package com.quatatix.vivatb;

import android.content.Context;

import com.quatatix.vivatb.common.function.Result;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.IWindMillSDK;

public class SdkInitResult implements Result<IWindMillSDK, WindMillError> {
    public final WindMillAd ad;
    public final WindMillAd.WindMillAdInitListener listener;
    public final Context context;
    /**
     * Start timestamp in milliseconds. SdkInitCallback subtracts it from the success time to log
     * how long init took.
     */
    public final long startTime;

    public SdkInitResult(WindMillAd ad, WindMillAd.WindMillAdInitListener listener, Context context, long beginStamp) {
        this.ad = ad;
        this.listener = listener;
        this.context = context;
        this.startTime = beginStamp;
    }

    @Override
    public void onFail(WindMillError error) {
        WindMillAd.getInitStarted().set(false);
        if (listener != null) {
            listener.onInitFailed(error.getErrorCode(), error.getMessage());
        }
    }

    @Override
    public void onSuccess(IWindMillSDK data) {
        // The instance is stored even when it is null, so a null result replaces whatever sdk
        // WindMillAd held.
        WindMillAd.setSdk(data);
        if (data == null) {
            LogFactory.getLogger().e(WindMillAd.TAG, () -> "Tobid:init; core sdk instance is null");
            // A null instance counts as a failure: the success and started flags are both cleared,
            // and the listener gets code -1.
            WindMillAd.initSuccess.set(false);
            WindMillAd.getInitStarted().set(false);
            if (listener != null) {
                listener.onInitFailed(-1, "core sdk instance is null");
            }
            return;
        }
        data.init(context, WindMillAd.sdkConfig, new SdkInitCallback(this));
    }
}
