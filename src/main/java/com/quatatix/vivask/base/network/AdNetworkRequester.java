package com.quatatix.vivask.base.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.LoadAdRequest;

import java.util.List;
import java.util.UUID;

/**
 * Sends ad requests to the ad network's ad service. That service is outside this app and is not
 * reached from it: every request ends in "no ad", reported on the main thread.
 */
public final class AdNetworkRequester {
    private static final String TAG = "AdNetworkRequester";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Result of one ad request. */
    public interface RequestCallback {
        void onAdUnitsResponse(List<BaseAdUnit> adUnits, LoadAdRequest request);

        void onRequestError(int error, String message, String requestId, LoadAdRequest request);
    }

    private AdNetworkRequester() {
    }

    public static void request(LoadAdRequest request, RequestCallback callback) {
        String requestId = UUID.randomUUID().toString();
        Log.d(TAG, "request " + request);
        MAIN.post(() -> callback.onRequestError(WindAdError.ERROR_NO_AD.getErrorCode(),
                WindAdError.ERROR_NO_AD.getMessage(), requestId, request));
    }
}
