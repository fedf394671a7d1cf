package com.quatatix.vivatb.host;

import android.app.Application;
import android.content.Context;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMSDKConfig;
import com.quatatix.vivatb.common.function.Result;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.IWindMillSDK;
import com.quatatix.vivatb.release.ActivityMonitor;
import com.quatatix.vivatb.release.SchedulerImpl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Host of the SDK's core module. It prepares the host side (activity tracking, task pools) and
 * then hands the core SDK instance to the caller.
 * <p>
 * The core module is delivered separately from the app and is not part of this build, so
 * getCore() stays null and init reports that the core is unavailable; every ad load then ends in
 * the facades' init error.
 */
public final class Athena {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    private static final class Holder {
        static final Athena INSTANCE = new Athena();
    }

    private Athena() {
    }

    public static Athena getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The loaded core module; none is available in this build.
     */
    public ICore getCore() {
        return null;
    }

    public void init(Context context, IWindMillAdProvider provider, WMSDKConfig config,
                     Result<IWindMillSDK, WindMillError> result) {
        if (!initialized.get()) {
            Context app = context != null ? context.getApplicationContext() : null;
            ActivityMonitor.getInstance().init(app instanceof Application ? (Application) app : null);
            SchedulerImpl.getInstance().init(null);
            initialized.set(true);
        }
        LogFactory.getLogger().d("Athena", () -> "init appId=" + (provider != null ? provider.getAppId() : null)
                + " sdkVersion=" + (provider != null ? provider.getSdkVersion() : null));
        TBError error = TBError.ERROR_TOBID_INIT.copy();
        error.setMessage(error.getMessage() + ": core module is not available");
        result.onFail(error);
    }
}
