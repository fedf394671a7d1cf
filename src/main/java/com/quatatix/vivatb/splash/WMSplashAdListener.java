/*
 * Callbacks for a splash ad: load success or failure, presentation success or failure, click and
 * close; failures carry an error and placement id.
 */
package com.quatatix.vivatb.splash;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

public interface WMSplashAdListener {

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashAdFailToLoad(WindMillError windMillError, String placementId);

    void onSplashAdFailToPresent(WindMillError windMillError, String placementId);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo);
}
