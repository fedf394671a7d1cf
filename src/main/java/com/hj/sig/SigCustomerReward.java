/*
 * Adapts the Wind reward-video SDK to the WM custom reward adapter along the same path as the
 * interstitial adapter. loadAd takes placementId from serverExtra and loads through ReLoadUtil
 * with the stored app id. SDK callbacks go to the adapter's call* methods, including reward,
 * play-end and play-start events. Here the isReady flag gates both readiness and showing, together
 * with the SDK's own check.
 */
package com.hj.sig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivasg.rewardVideo.WindRewardAdRequest;
import com.quatatix.vivasg.rewardVideo.WindRewardInfo;
import com.quatatix.vivasg.rewardVideo.WindRewardVideoAd;
import com.quatatix.vivasg.rewardVideo.WindRewardVideoAdListener;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomRewardAdapter;
import com.quatatix.vivatb.models.BidPrice;
import com.quatatix.vivatb.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class SigCustomerReward extends WMCustomRewardAdapter implements WindRewardVideoAdListener {

    private String TAG = getClass().getSimpleName();
    private WindRewardVideoAd windRewardVideoAd;
    /**
     * Set by onRewardAdLoadSuccess and cleared by loadAd, showAd and destroyAd; isReady() and
     * showAd both require it as well as SDK readiness.
     */
    private boolean isReady = false;

    @Override
    public void onRewardAdLoadSuccess(String s) {
        Log.d(TAG, "SigCustomerReward onRewardAdLoadSuccess: " + s);
        isReady = true;
        Log.d(TAG, "SigCustomerReward ecpm: " + (windRewardVideoAd != null ? windRewardVideoAd.getEcpm() : null));
        Log.d(TAG, "SigCustomerReward bidding type: " + getBiddingType());
        // A bid price goes out only when getBiddingType() returns 1, and before callLoadSuccess; a
        // null or empty ecpm becomes "0", so null gives BidPrice("0").
        if(windRewardVideoAd!=null&&getBiddingType()== 1){
            String ecpm =  windRewardVideoAd.getEcpm()==null||"".equals(windRewardVideoAd.getEcpm())?"0": windRewardVideoAd.getEcpm();
            callLoadBiddingSuccess(new BidPrice(ecpm));
        }
        callLoadSuccess();
    }

    private void load(Context context, String placementId) {
        ReLoadUtil.reLoadChannelSig(context, SigCustomerProxy.Storage.getInstance().getAppId(), () -> {

            // Null fills the two remaining request arguments, where the interstitial passes an
            // empty string and an empty map.
            WindRewardAdRequest request = new WindRewardAdRequest(placementId, null, null);
            windRewardVideoAd = new WindRewardVideoAd(request);
            windRewardVideoAd.setWindRewardVideoAdListener(this);
            windRewardVideoAd.loadAd();
        });
    }

    @Override
    public void destroyAd() {
        if (windRewardVideoAd != null) {
            windRewardVideoAd = null;
            isReady = false;
        }
    }

    @Override
    public boolean isReady() {
        // True only if a load succeeded since the last loadAd, showAd or destroyAd and the SDK ad
        // also reports ready.
        if(isReady){
            if(windRewardVideoAd!=null&&windRewardVideoAd.isReady()){
              return   true;
            }
        }
        return false;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // Cleared first because the old ad object stays in place until the ReLoadUtil callback
            // replaces it, and a stale success must not keep isReady() true meanwhile.
            isReady = false;
            Log.d(TAG, "SigCustomerReward appid: " + SigCustomerProxy.Storage.getInstance().getAppId());
            String placementId = (String) serverExtra.get("placementId");
            Log.d(TAG, "SigCustomerReward loadAd: " + placementId);
            load(context, placementId);
        } catch (Exception e) {
            callLoadFail(new WMAdapterError(1001, e.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {

    }

    @Override
    public void onRewardAdClicked(String s) {
        Log.d(TAG, "onRewardAdClicked");
        callVideoAdClick();
    }

    @Override
    public void onRewardAdClosed(String s) {
        Log.d(TAG, "onRewardAdClosed");
        callVideoAdClosed();
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String s) {
        Log.d(TAG, "SigCustomerReward onRewardAdLoadError: " + s);
        callLoadFail(new WMAdapterError(windAdError.getErrorCode(), windAdError.getMessage()));
    }

    @Override
    public void onRewardAdPlayEnd(String s) {
        Log.d(TAG, "onRewardAdPlayEnd");
        callVideoAdPlayComplete();
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String s) {
        Log.d(TAG, "onRewardAdPlayError");
        // The SDK error is dropped: every play error goes out as code 1002 with a fixed message.
        callVideoAdPlayError(new WMAdapterError(1002, "sig onVideoError"));
    }

    @Override
    public void onRewardAdPlayStart(String s) {
        Log.d(TAG, "onRewardAdPlayStart");
        callVideoAdShow();
    }

    @Override
    public void onRewardAdPreLoadFail(String s) {
        Log.d(TAG, "SigCustomerReward onRewardAdPreLoadFail: " + s);
        // Pre-load failure counts as a load failure with code 1002 and a fixed message, while
        // onRewardAdLoadError passes the SDK code through.
        callLoadFail(new WMAdapterError(1002, "无广告填充"));
    }

    @Override
    public void onRewardAdPreLoadSuccess(String s) {
        Log.d(TAG, "SigCustomerReward onRewardAdPreLoadSuccess: " + s);
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        Log.d(TAG, "onRewardAdRewarded");
        // Reports the reward as granted on every call; windRewardInfo is not examined.
        callVideoAdReward(true);
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> showOptions, Map<String, Object> serverExtra) {
        try {
            // Both checks must pass for anything to play, otherwise this method sends no callback.
            // The flag is cleared either way, so each successful load allows at most one show.
            if (isReady) {
                if (windRewardVideoAd != null&&windRewardVideoAd.isReady()) {
                    windRewardVideoAd.show(showOptions);
                }
            }
            isReady = false;
        } catch (Throwable e) {
            // Any Throwable from show is reported as play error 1002 with the exception message.
            callVideoAdPlayError(new WMAdapterError(1002, e.getMessage()));
        }
    }
}
