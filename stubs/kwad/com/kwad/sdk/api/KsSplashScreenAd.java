/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A loaded splash ad. */
public interface KsSplashScreenAd {

    /** Display callbacks of the splash view. */
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);

    boolean isAdEnable();

    int getECPM();
}
