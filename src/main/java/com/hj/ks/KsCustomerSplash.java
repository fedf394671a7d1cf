/*
 * Loads one splash ad through KsAdSDK for the WMCustomSplashAdapter base and shows its view in a
 * container the caller supplies. loadAd reads the placement id. load then asks ReLoadUtil to
 * initialise the SDK with the app id held in KsCustomerProxy storage before it requests the ad.
 * The load callback stores the ad and its view and sets isReady, which isReady() and showAd both
 * check; showAd clears the flag again. Because getView registers this object as the interaction
 * listener, the on* callbacks pass show, click, skip, end and error events on to the base class.
 */
package com.hj.ks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomSplashAdapter;
import com.quatatix.vivatb.models.BidPrice;
import com.quatatix.vivatb.models.WMBidResult;

import java.util.Map;

public class KsCustomerSplash extends WMCustomSplashAdapter implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    private String TAG = this.getClass().getSimpleName();
    private KsSplashScreenAd splashAd;
    /**
     * Only a successful load sets this to true; loadAd, showAd and destroyAd all set it back to
     * false.
     */
    private boolean isReady = false;
    /**
     * Built once per load by getView with this object as the listener, so it is the view that
     * showAd attaches.
     */
    private View view;

    /**
     * retryTimes limits retries: loadAd passes 1 and the retry passes 0. Error 10020 therefore
     * causes at most one extra request, two in all, and any other code, or 10020 on the retry,
     * goes to callLoadFail.
     */
    private void load(final Context context, final String codeId, final int retryTimes) {
        ReLoadUtil.reLoadChannelKs(context, KsCustomerProxy.Storage.getInstance().getAppId(), () -> {
            // Long.parseLong throws for a null or non-numeric placement id. When the SDK already
            // holds this app id, the lambda runs inside ReLoadUtil's try block, which only logs
            // the exception.
            KsScene scene = new KsScene.Builder(Long.parseLong(codeId)).build();
            Log.d(TAG, "KsCustomerSplash appid2: " + KsAdSDK.getAppId());
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    Log.d(TAG, "onSplashLoadFail:" + msg + "appId:" + KsAdSDK.getAppId() + " code:" + code);
                    if (code == 10020 && retryTimes > 0) {
                        load(context, codeId, 0);
                    } else {
                        callLoadFail(new WMAdapterError(code, msg));
                    }
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    Log.d(TAG, "onSplashRenderSuccess:" + KsAdSDK.getAppId());
                    splashAd = ksSplashScreenAd;
                    view = splashAd.getView(context, KsCustomerSplash.this);
                    isReady = true;
                    // When getBiddingType() returns 1, the ad's ECPM is sent as a string price
                    // before the plain load success.
                    if (splashAd != null && getBiddingType() == 1) {
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(splashAd.getECPM())));
                    }
                    callLoadSuccess();
                }

                @Override
                public void onRequestResult(int adNumber) {
                    Log.d(TAG,"onRequestResult，广告填充数量："+adNumber);
                }
            });
        });

    }

    @Override
    public void destroyAd() {
        // Only the ad reference is dropped, which is enough to make isReady() and showAd treat the
        // adapter as not loaded.
        if (splashAd != null) {
            splashAd = null;
            isReady = false;
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult wMBidResult) {

    }

    @Override
    public boolean isReady() {
        // All three must hold: a load that has not been shown yet, a stored ad, and the SDK still
        // reporting the ad as usable.
        return isReady && splashAd != null && splashAd.isAdEnable();
    }

    @Override
    public void loadAd(Context activity, Map<String, Object> localExtra, Map<String, Object> mediaExtraInfo) {
        try {
            isReady = false;
            Log.d(TAG, "KsCustomerSplash appid: " + KsCustomerProxy.Storage.getInstance().getAppId());
            if (activity == null) {
                callLoadFail(new WMAdapterError(1001, "activity is null"));
                return;
            }
            // A null mediaExtraInfo or a value that is not a String throws here, and the catch
            // below reports it as error 1001.
            String codeId = (String) mediaExtraInfo.get("placementId");
            Log.d(TAG, "KsCustomerSplash loadAd "+codeId);

            load(activity, codeId, 1);
        } catch (Exception e) {
            callLoadFail(new WMAdapterError(1001, e.getMessage()));
        }
    }

    @Override
    public void showAd(final ViewGroup container, final Map<String, Object> extraInfo) {
        try {
            // This is the same test as isReady(); when it fails, error 1002 is reported instead of
            // an exception being thrown.
            if (!isReady || splashAd == null || !splashAd.isAdEnable()) {
                callSplashAdShowError(new WMAdapterError(1002, "mSplashAD is null"));
            } else {
                // The container is emptied first so the splash view is its only child and fills it
                // completely.
                container.removeAllViews();
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view);
            }
            // The flag is cleared on both branches, so each load allows one show attempt and a
            // second showAd reports an error.
            isReady = false;
        } catch (Exception e) {
            callSplashAdShowError(new WMAdapterError(1002, e.getMessage()));
        }
    }


    @Override
    public void onAdShowStart() {
        Log.d(TAG, "onAdShowStart");
        callSplashAdShow();
    }

    @Override
    public void onAdShowEnd() {
        Log.d(TAG, "onAdShowEnd");
        callSplashAdClosed();
    }

    @Override
    public void onAdClicked() {
        Log.d(TAG, "onAdClicked");
        callSplashAdClick();

    }

    /**
     * Both a skip and a normal end report closed, so the base class sees a single close event
     * either way.
     */
    @Override
    public void onSkippedAd() {
        Log.d(TAG, "onSkippedAd");
        callSplashAdClosed();

    }


    @Override
    public void onDownloadTipsDialogShow() {
        Log.d(TAG, "onDownloadTipsDialogShow");
    }


    @Override
    public void onDownloadTipsDialogDismiss() {
        Log.d(TAG, "onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        Log.d(TAG, "onDownloadTipsDialogCancel");
    }

    @Override
    public void onAdShowError(int code, String msg){
        Log.d(TAG, "onAdShowError: "+ msg);
        // The SDK's own code and message are passed on unchanged rather than mapped to 1002.
        callSplashAdShowError(new WMAdapterError(code,msg));
    }
}
