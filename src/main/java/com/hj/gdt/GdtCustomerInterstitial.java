/*
 * Adapts the GDT unified interstitial ad to the WM custom interstitial adapter. loadAd checks that
 * the context is an Activity and reads placementId from serverExtra. load then initializes and
 * starts GDTAdSdk again through ReLoadUtil, using the app id saved in GdtCustomerProxy.Storage,
 * and builds and loads the ad only after the start succeeds. SDK callbacks on this same object
 * become the adapter's callLoad and callVideoAd notifications. onRenderSuccess sets isReady,
 * showAd clears it, and destroyAd resets both isReady and iad.
 */
package com.hj.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomInterstitialAdapter;
import com.quatatix.vivatb.models.BidPrice;
import com.quatatix.vivatb.models.WMBidResult;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtCustomerInterstitial extends WMCustomInterstitialAdapter
  implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
  /**
   * Stays null until the SDK start callback in load creates it, and again after destroyAd.
   */
  private UnifiedInterstitialAD iad;
  /**
   * Set by onRenderSuccess and cleared by showAd and destroyAd; isReady() also requires iad to be
   * non-null and valid.
   */
  private boolean isReady;
  private String TAG;
  
  public GdtCustomerInterstitial() {
	iad = null;
    TAG = getClass().getSimpleName();
    isReady = false;
  }
  
  private void load(Activity activity, String placementId) {
    // The application context goes to the SDK init, while the Activity goes to the ad constructor;
    // a start failure reaches callLoadFail.
    ReLoadUtil.reLoadChannelGdt(activity.getApplicationContext(),GdtCustomerProxy.Storage.getInstance().getAppId(),  ()->{
    	iad = new UnifiedInterstitialAD(activity, placementId, this);
        // The media listener is registered before loadAD, so video events such as onVideoComplete
        // and onVideoError reach this adapter.
        iad.setMediaListener(this);
        iad.loadAD();
    }, this::callLoadFail);
  }
  
  @Override
  public void destroyAd() {
	// Only the reference is dropped and no SDK method is called, so isReady() turns false and
	// showAd reports not ready.
	if (iad != null) {
	  iad = null;
	  isReady = false;
	}
  }
  
  @Override
  public boolean isReady() {
    return (isReady && iad != null && iad.isValid());
  }
  
  @Override
  public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
    try {
  	  Log.d(TAG, "GdtCustomerInterstitial appid: " + GdtCustomerProxy.Storage.getInstance().getAppId() );
      // A non-String value or a null serverExtra throws here, and the catch below turns it into
      // load error 1001.
      String placementId = (String)serverExtra.get("placementId");
  	  Log.d(TAG, "GdtCustomerInterstitial loadAd " + placementId );
  	  // A non-Activity context fails at once with code 1001, and the SDK is never touched.
  	  if (context instanceof Activity) {
  	    load((Activity) context,placementId);
  	  } else {
  	    callLoadFail(new WMAdapterError(1001, "Context\u5fc5\u987b\u662fActivity\u7c7b\u578b"));
  	  }
    } catch (Exception e) {
  	    callLoadFail(new WMAdapterError(1001, e.getMessage()));
    }
  }
  
  @Override
  public void notifyBiddingResult(WMBidResult bidResult) {}
  
  @Override
  public void onADClicked() {
    Log.d(this.TAG, "onADClicked");
    callVideoAdClick();
  }
  
  @Override
  public void onADClosed() {
    Log.d(this.TAG, "onADClosed");
    callVideoAdClosed();
  }
  
  @Override
  public void onADExposure() {
    Log.d(this.TAG, "onADExposure");
    callVideoAdShow();
  }
  
  @Override
  public void onADLeftApplication() {
    Log.d(this.TAG, "onADLeftApplication");
  }
  
  @Override
  public void onADOpened() {
    Log.d(this.TAG, "onADOpened");
  }
  
  @Override
  public void onADReceive() {
    Log.d(this.TAG, "onADReceive");
  }
  
  @Override
  public void onNoAD(AdError adError) {
    Log.d(this.TAG, "onNoAD");
    // The SDK error code and message are passed on unchanged as a load failure.
    callLoadFail(new WMAdapterError(adError.getErrorCode(), adError.getErrorMsg()));
  }
  
  @Override
  public void onRenderFail() {
    Log.d(this.TAG, "onRenderFail");
    callVideoAdPlayError(new WMAdapterError(1002, "\u5e7f\u544a\u6e32\u67d3\u5931\u8d25\uff01"));
  }
  
  @Override
  public void onRenderSuccess() {
    Log.d(this.TAG, "onRenderSuccess");
    // Readiness comes from render success rather than onADReceive, so showAd only proceeds for a
    // rendered ad.
    this.isReady = true;
    // When getBiddingType() returns 1, the price is reported before callLoadSuccess as the string
    // form of the SDK ECPM; for example, an ECPM of 150 is sent as "150".
    if ((iad != null) && (getBiddingType() == 1)) {
      callLoadBiddingSuccess(new BidPrice(String.valueOf(iad.getECPM())));
    }
    callLoadSuccess();
  }
  
  @Override
  public void onVideoCached() {
    Log.d(this.TAG, "onVideoCached");
  }
  
  @Override
  public void onVideoComplete() {
    Log.d(this.TAG, "onVideoPause");
    callVideoAdPlayComplete();
  }
  
  @Override
  public void onVideoError(AdError adError) {
    Log.d(this.TAG, "onVideoError");
    callVideoAdPlayError(new WMAdapterError(adError.getErrorCode(), adError.getErrorMsg()));
  }
  
  @Override
  public void onVideoInit() {
    Log.d(this.TAG, "onVideoInit");
  }
  
  @Override
  public void onVideoLoading() {
    Log.d(this.TAG, "onVideoLoading");
  }
  
  @Override
  public void onVideoPageClose() {
    Log.d(this.TAG, "onVideoPageClose");
  }
  
  @Override
  public void onVideoPageOpen() {
    Log.d(this.TAG, "onVideoPageOpen");
  }
  
  @Override
  public void onVideoPause() {
    Log.d(this.TAG, "onVideoPause");
  }
  
  @Override
  public void onVideoReady(long videoDuration) {
    Log.d(this.TAG, "onVideoReady");
  }
  
  @Override
  public void onVideoStart() {
    Log.d(this.TAG, "onVideoStart");
  }
  
  @Override
  public void showAd(Activity activity, HashMap<String, String> showOptions, Map<String, Object> serverExtra) {
    try {
      // Shows the ad only if it rendered and is still valid; otherwise it reports play error 1002,
      // with one message for an invalid ad and another for a missing or unrendered one.
      if (this.iad != null && this.isReady) {
        if (this.iad.isValid()) {
          this.iad.show();
        } else {
          callVideoAdPlayError(new WMAdapterError(1002, "\u5e7f\u544a\u5df2\u8fc7\u671f"));
        }
      } else {
        callVideoAdPlayError(new WMAdapterError(1002, "\u5e7f\u544a\u672a\u5c31\u7eea"));
      }
      // Cleared on every branch that finishes normally, so each render allows one show attempt; a
      // second showAd reports 1002 until the next render success.
      this.isReady = false;
    } catch(Throwable e) {
      // Catching Throwable turns any error thrown by the SDK during show into a play error.
      callVideoAdPlayError(new WMAdapterError(1002, e.getMessage()));
    }
  }
}
