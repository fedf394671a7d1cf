/*
 * Receives the SDK's native load result for one NativeAdapter and writes it into that adapter's
 * state, reading and changing the owner's fields directly. Errors and empty results become
 * onNativeAdFailToLoad calls. A non-empty result is appended to the owner's adDataList and
 * reported as success together with the ad object's eCPM.
 */
package com.quatatix.sigmob;

import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivasg.natives.WindNativeAdData;
import com.quatatix.vivasg.natives.WindNativeUnifiedAd;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.release.J;

import java.util.List;

public class NativeLoadListener implements WindNativeUnifiedAd.WindNativeAdLoadListener {
    public final NativeAdapter owner;

    public NativeLoadListener(NativeAdapter adapter) {
        this.owner = adapter;
    }

    /**
     * The SDK error code and message pass through unchanged; nothing is sent once the owner's
     * callback has been cleared, as destroyAd does.
     */
    @Override
    public void onAdError(WindAdError windAdError, String s) {
        if (this.owner.listener != null) {
            this.owner.listener.onNativeAdFailToLoad(new WMAdapterError(windAdError.getErrorCode(), windAdError.getMessage()));
        }
    }

    @Override
    public void onAdLoad(List<WindNativeAdData> nativeADDataRefs, String s) {
        // Each SDK item is wrapped in a J and appended in arrival order, so two items loaded into
        // an empty list leave it with two entries.
        if (nativeADDataRefs != null && !nativeADDataRefs.isEmpty()) {
            for (int i = 0; i < nativeADDataRefs.size(); i++) {
                WindNativeAdData sigmobNativeAdData = nativeADDataRefs.get(i);
                J nativeAdData = new J(sigmobNativeAdData);
                this.owner.adDataList.add(nativeAdData);
            }
            // Success is reported only while both the callback and the ad object exist, because
            // the eCPM is read from the ad object; otherwise the data stays in the list
            // unreported.
            if (this.owner.listener != null && this.owner.nativeAd != null) {
                this.owner.listener.onNativeAdLoadSuccess(this.owner.adDataList, this.owner.nativeAd.getEcpm());
                return;
            }
            return;
        }
        // A null or empty result counts as a failure with internal code 143.
        if (this.owner.listener != null) {
            TBError err = TBError.ERROR_ADN_LOAD.copy();
            err.setInternalCode(143);
            err.setMessage(err.getMessage() + ": 143");
            this.owner.listener.onNativeAdFailToLoad(new WMAdapterError(err.getErrorCode(), err.getExtraErrorCode(), err.getMessage()));
        }
    }
}
