/* Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Video callbacks of an interstitial. */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
