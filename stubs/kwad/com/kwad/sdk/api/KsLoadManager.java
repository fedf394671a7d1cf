/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.kwad.sdk.api;

/** Loads ads of a placement. */
public interface KsLoadManager {

    /** Result of a splash load. */
    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);
}
