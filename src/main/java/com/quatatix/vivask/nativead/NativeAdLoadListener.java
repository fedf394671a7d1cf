/*
 * Callbacks for a native ad load: either the list of loaded ads or an error code with a message.
 */
package com.quatatix.vivask.nativead;

import com.quatatix.vivasg.natives.WindNativeAdData;

import java.util.List;

/**
 * Result of a NativeAdLoader load.
 */
public interface NativeAdLoadListener {
    void onNativeAdLoaded(List<WindNativeAdData> adDataList);

    void onNativeAdLoadFail(int errorCode, String message);
}
