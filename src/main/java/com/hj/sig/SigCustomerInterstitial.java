/*
 * Adapts the Wind new-interstitial SDK to the WM custom interstitial adapter. loadAd reads
 * placementId from serverExtra, then goes through ReLoadUtil with the app id that
 * SigCustomerProxy.Storage holds; there it builds the SDK ad and registers this object as its
 * listener. SDK callbacks are then forwarded to the adapter's call* methods, and in bidding mode a
 * load success also reports a bid price. showAd plays only an ad the SDK reports ready, and
 * destroyAd drops the ad reference.
 */
package com.hj.sig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivasg.newInterstitial.WindNewInterstitialAd;
import com.quatatix.vivasg.newInterstitial.WindNewInterstitialAdListener;
import com.quatatix.vivasg.newInterstitial.WindNewInterstitialAdRequest;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomInterstitialAdapter;
import com.quatatix.vivatb.models.BidPrice;
import com.quatatix.vivatb.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class SigCustomerInterstitial extends WMCustomInterstitialAdapter implements WindNewInterstitialAdListener {
    private String TAG = getClass().getSimpleName();
    private WindNewInterstitialAd windNewInterstitialAd;
    /**
     * Set true on load success and cleared by loadAd, showAd and destroyAd, but isReady() below
     * does not read it and asks the SDK ad instead.
     */
    private boolean isReady = false;

    @Override
    public void onInterstitialAdLoadError(WindAdError error, String s) {
        Log.d(TAG, "onInterstitialAdLoadError:" + error.getErrorCode() + ":" + error.getMessage());
        // The SDK's error code and message pass straight through, so adapter load failures keep
        // the network's own codes.
        callLoadFail(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onInterstitialAdShowError(WindAdError error, String s) {
        Log.d(TAG, "onInterstitialAdShowError:" + error.getErrorCode() + ":" + error.getMessage());
        callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }

    /**
     * The request and ad are created only inside the callback handed to ReLoadUtil, so
     * windNewInterstitialAd keeps its previous value until that callback runs.
     */
    private void load(Context context, String placementId) {
        ReLoadUtil.reLoadChannelSig(context, SigCustomerProxy.Storage.getInstance().getAppId(), () -> {
            WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(placementId, "", new HashMap<>());
            windNewInterstitialAd = new WindNewInterstitialAd(request);
            windNewInterstitialAd.setWindNewInterstitialAdListener(this);
            windNewInterstitialAd.loadAd();
        });
    }

    @Override
    public void destroyAd() {
        // Nulling the reference makes isReady() return false and showAd skip playback; no method
        // is called on the SDK object itself here.
        if(windNewInterstitialAd!=null){
            windNewInterstitialAd = null;
            isReady = false;
        }
    }

    @Override
    public boolean isReady() {
        return windNewInterstitialAd!=null&&windNewInterstitialAd.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            isReady = false;
            Log.d(TAG, "KsCustomerInterstitial appid: " + SigCustomerProxy.Storage.getInstance().getAppId());
            // A null serverExtra or a non-String placementId throws here and is reported as load
            // failure 1001; a missing key just passes null on to the request.
            String placementId = (String) serverExtra.get("placementId");
            Log.d(TAG, "KsCustomerInterstitial loadAd " + placementId);
            load(context, placementId);
        } catch (Exception e) {
            callLoadFail(new WMAdapterError(1001, e.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {

    }

    @Override
    public void onInterstitialAdClicked(String adInfo) {
        Log.d(TAG, "onInterstitialAdClicked");
        callVideoAdClick();
    }

    @Override
    public void onInterstitialAdClosed(String s) {
        Log.d(TAG, "onInterstitialAdClosed");
        callVideoAdClosed();
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        Log.d(TAG, "onInterstitialAdLoadSuccess:新插屏广告缓存加载成功,可以播放");
        isReady = true;
        if(windNewInterstitialAd!=null&&getBiddingType()== 1){
            // A null or empty ecpm becomes "0", so BidPrice always gets a value: "" gives
            // BidPrice("0"), while "12.5" passes unchanged. The bid is reported before
            // callLoadSuccess.
            String ecpm =  windNewInterstitialAd.getEcpm()==null||"".equals(windNewInterstitialAd.getEcpm())?"0": windNewInterstitialAd.getEcpm();
            callLoadBiddingSuccess(new BidPrice(ecpm));
        }
        callLoadSuccess();
    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {
        Log.d(TAG, "onInterstitialAdPreLoadFail:新插屏广告数据返回失败");
        // Pre-load failure counts as a load failure with code 0 and a fixed message, unlike load
        // errors, which carry the SDK code.
        callLoadFail(new WMAdapterError(0,"新插屏广告数据返回失败"));
    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {
        // Only logs; success reaches the framework when onInterstitialAdLoadSuccess fires.
        Log.d(TAG, "onInterstitialAdPreLoadSuccess");
    }

    @Override
    public void onInterstitialAdShow(String s) {
        Log.d(TAG, "onInterstitialAdShow");
        callVideoAdShow();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> showOptions, Map<String, Object> serverExtra) {
        try {
            // If the ad is missing or not ready, nothing is shown and this method sends no
            // callback.
            if (windNewInterstitialAd!=null&&windNewInterstitialAd.isReady()) {
                windNewInterstitialAd.show(showOptions);
            }
            isReady = false;
        } catch (Throwable e) {
            // Any Throwable from show becomes play error 1002, the counterpart of the 1001 used
            // for load failures.
            callVideoAdPlayError(new WMAdapterError(1002, e.getMessage()));
        }
    }
}
