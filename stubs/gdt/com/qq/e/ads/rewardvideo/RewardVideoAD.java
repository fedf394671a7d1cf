/* Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** Rewarded video of one placement. Every load reports "no ad" on the main thread. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad")));
    }

    public boolean hasShown() {
        return false;
    }

    /** No ad is ever loaded, so none is valid. */
    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }

    public int getECPM() {
        return -1;
    }
}
