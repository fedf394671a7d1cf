/*
 * Adapts the GDT rewarded video ad to the WM custom reward adapter. loadAd reads placementId, and
 * load initializes and starts GDTAdSdk again through ReLoadUtil with the stored app id, creating
 * and loading the RewardVideoAD only after the start succeeds. Callbacks on this object become the
 * adapter's notifications. onADLoad marks the ad ready and may report a bid price, and showAd
 * consumes that readiness. Any Context is accepted, and both isReady() and showAd also check that
 * the ad has not been shown yet.
 */
package com.hj.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomRewardAdapter;
import com.quatatix.vivatb.models.BidPrice;
import com.quatatix.vivatb.models.WMBidResult;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtCustomerReward extends WMCustomRewardAdapter
  implements RewardVideoADListener {


  /**
   * Null until the SDK start callback in load builds it; destroyAd sets it back to null.
   */
  private RewardVideoAD rewardVideoAD;
  /**
   * True from onADLoad until showAd or destroyAd clears it.
   */
  private boolean isReady;
  private String TAG;

  public GdtCustomerReward() {
    super();
    this.isReady = false;
    this.TAG = getClass().getSimpleName();
  }
  
  @Override
  public void onError(AdError adError) {
    Log.d(this.TAG, "onError: " + adError.getErrorMsg());
    // Each SDK error is reported as a load failure with the SDK's own code and message.
    callLoadFail(new WMAdapterError(adError.getErrorCode(), adError.getErrorMsg()));
  }

  
  private void load(Context context, String placementId) {
	// The ad is assigned and loadAD is called in one expression inside the start-success callback,
	// so the field is set before any load callback can read it.
	ReLoadUtil.reLoadChannelGdt(context,GdtCustomerProxy.Storage.getInstance().getAppId(),  ()->{
      (rewardVideoAD = new RewardVideoAD(context, placementId, this)).loadAD();			    
    }, this::callLoadFail);
  }
  
  @Override
  public void destroyAd() {
	if (rewardVideoAD != null) {
	  rewardVideoAD = null;
	  isReady = false;
	}
  }
  
  @Override
  public boolean isReady() {
	// The hasShown check keeps an ad that has already played from being offered again, even while
	// it is still valid.
	return isReady && rewardVideoAD != null && !rewardVideoAD.hasShown() && rewardVideoAD.isValid();
  }
  
  @Override
  public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
    try {
      Log.d(this.TAG, "GdtCustomerReward appid: " + GdtCustomerProxy.Storage.getInstance().getAppId() );
      // A non-String value or a null serverExtra throws here, and the catch below turns it into
      // load error 1001.
      String placementId = (String)serverExtra.get("placementId");
      Log.d(this.TAG, "GdtCustomerReward loadAd: " + placementId );
      // No Activity check is made here; whatever Context arrives goes straight to the SDK.
      load(context, placementId);
    } catch (Exception e) {
      callLoadFail(new WMAdapterError(1001, e.getMessage()));
    }
  }
  
  @Override
  public void notifyBiddingResult(WMBidResult bidResult) {}
  
  @Override
  public void onADClick() {
    Log.d(this.TAG, "onADClick");
    callVideoAdClick();
  }
  
  @Override
  public void onADClose() {
    Log.d(this.TAG, "onADClose");
    callVideoAdClosed();
  }
  
  @Override
  public void onADExpose() {
    Log.d(this.TAG, "onADExpose");
    callVideoAdShow();
  }
  
  @Override
  public void onADLoad() {
    Log.d(this.TAG, "onADLoad");
    isReady = true;
    // When getBiddingType() returns 1, the ECPM is sent as its string form, for example 150 as
    // "150", before callLoadSuccess.
    if ((rewardVideoAD != null) && (getBiddingType() == 1)) {
      callLoadBiddingSuccess(new BidPrice(String.valueOf(rewardVideoAD.getECPM())));
    }
    callLoadSuccess();
  }
  
  @Override
  public void onADShow() {
    Log.d(this.TAG, "onADShow");
  }
  
  @Override
  public void onReward(Map<String, Object> rewardInfo) {

    Log.d(this.TAG, "onReward");
    // Each onReward reports the reward as granted by passing true.
    callVideoAdReward(true);
  }
  
  @Override
  public void onVideoCached() {
    Log.d(this.TAG, "onVideoCached");
  }
  
  @Override
  public void onVideoComplete() {
    Log.d(this.TAG, "onVideoComplete");
    callVideoAdPlayComplete();
  }
  
  @Override
  public void showAd(Activity activity, HashMap<String, String> showOptions, Map<String, Object> serverExtra) {
    try {
      if (rewardVideoAD != null && isReady) {
        // Checks run in this order: already shown, then still valid, then expired; each failure is
        // reported as play error 1002 with its own message.
        if (rewardVideoAD.hasShown()) {
          callVideoAdPlayError(new WMAdapterError(1002, "\u5e7f\u544a\u5df2\u5c55\u793a\u8fc7"));
        } else if (rewardVideoAD.isValid()) {
          rewardVideoAD.showAD();
        } else {
          callVideoAdPlayError(new WMAdapterError(1002, "\u5e7f\u544a\u5df2\u8fc7\u671f"));
        }
      } else {
        callVideoAdPlayError(new WMAdapterError(1002, "\u5e7f\u544a\u672a\u5c31\u7eea"));
      }
      // Cleared on every branch that finishes normally, so another showAd needs a fresh onADLoad.
      isReady = false;
    } catch (Throwable e) {
      callVideoAdPlayError(new WMAdapterError(1002, e.getMessage()));
    }
  }
}
