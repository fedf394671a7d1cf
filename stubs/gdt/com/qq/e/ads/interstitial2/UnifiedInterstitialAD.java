/* Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** Interstitial ad of one placement. Every load reports "no ad" on the main thread. */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    /** No ad is ever loaded, so none is valid. */
    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public int getECPM() {
        return -1;
    }
}
