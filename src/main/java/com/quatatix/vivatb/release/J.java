package com.quatatix.vivatb.release;

import com.quatatix.vivasg.natives.WindNativeAdData;

/**
 * One native ad of the Sigmob network as handed to the mediation framework.
 */
public class J {
    public final WindNativeAdData nativeAdData;

    public J(WindNativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }
}
