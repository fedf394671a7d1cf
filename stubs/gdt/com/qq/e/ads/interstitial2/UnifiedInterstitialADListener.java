/* Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Load and display callbacks of an interstitial. */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
