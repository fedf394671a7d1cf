/*
 * Loads and shows a splash ad through the SDK's splash ad object, acting as that object's listener
 * and turning its events into WMCustomSplashAdapter callbacks. loadAd reads the placement id,
 * builds the request, replaces any earlier ad object and loads it according to the bidding type.
 * Results come back through onSplashAdLoadSuccess or onSplashAdLoadFail. isReady and showAd depend
 * on the ad object that loadAd creates, notifyBiddingResult forwards the auction outcome to it,
 * and destroyAd releases it.
 */
package com.quatatix.sigmob;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.quatatix.vivasg.Splash.WindSplashAD;
import com.quatatix.vivasg.Splash.WindSplashADListener;
import com.quatatix.vivasg.Splash.WindSplashAdRequest;
import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.custom.WMCustomSplashAdapter;
import com.quatatix.vivatb.models.BidPrice;
import com.quatatix.vivatb.models.WMBidResult;

import java.util.Map;

public class SplashAdAdapter extends WMCustomSplashAdapter implements WindSplashADListener {

    public static final String TAG2 = "sigmob.SplashAdAdapter";
    /**
     * Created anew by each loadAd and set to null by destroyAd; the methods that call into it
     * check for null first.
     */
    public WindSplashAD splashAd;
    /**
     * Read from serverExtras at the start of each loadAd and used in its log lines.
     */
    public String placementId;

    private String buildLoadAdTag() {
        return " loadAd:" + placementId;
    }

    @Override
    public void destroyAd() {
        LogFactory.getLogger().i(TAG2, () -> "destroyAd :" + placementId);
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return AdapterProxy.getBiddingToken(context, localExtra, serverExtra);
    }

    @Override
    public Object getChannelObject() {
        return splashAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Without an ad object the superclass options are returned instead of the SDK's options.
        if (splashAd != null)
            return AdapterProxy.getMediaExtraOption(splashAd.getSaasOptions());
        return super.getMediaExtraOption();
    }

    /**
     * False until loadAd has created an ad object; after that the SDK object's own readiness
     * decides.
     */
    @Override
    public boolean isReady() {
        if (splashAd != null) {
            return splashAd.isReady();
        } else {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            // A non-String value throws ClassCastException and a null serverExtras throws
            // NullPointerException. Both land in the catch below and are reported with internal
            // code 142.
            placementId = (String) serverExtras.get("placementId");
            LogFactory.getLogger().d(TAG2, () -> buildLoadAdTag());
            // A null or empty placement id fails the load with internal code 141 before any SDK
            // object is created.
            if (TextUtils.isEmpty(placementId)) {
                TBError err = TBError.ERROR_ADN_LOAD.copy();
                err.setInternalCode(141);
                err.setMessage(err.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(err.getErrorCode(), err.getExtraErrorCode(), err.getMessage()));
                return;
            }
            WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(placementId, getUserId(), serverExtras);
            windSplashAdRequest.setExtOptions(AdapterProxy.createExtOptions(TAG2, this));
            windSplashAdRequest.setDisableAutoHideAd(true);
            // Destroys the previous ad object so that only the latest one stays live.
            if (splashAd != null) {
                splashAd.destroy();
            }
            splashAd = new WindSplashAD(windSplashAdRequest, this);
            // Type 0 loads from the header-bidding response. Type 1 sets the floor only if it is
            // positive, fixes the currency to CNY and loads. Any other type loads with no floor or
            // currency.
            int bt = getBiddingType();
            // 0: server-side bidding, 1: client-side bidding
            if (bt == 0) {
                splashAd.loadAd(getHbResponseStr());
            } else if (bt == 1) {
                int bidFloor = getBidFloor();
                if (bidFloor > 0) splashAd.setBidFloor(bidFloor);
                splashAd.setCurrency("CNY");
                splashAd.loadAd();
            } else {
                splashAd.loadAd();
            }
            LogFactory.getLogger().d(TAG2, () -> " loadAd:" + placementId + " bidType "+bt);
        } catch (Exception e) {
            TBError err = TBError.ERROR_ADN_LOAD.copy();
            err.setInternalCode(142);
            err.setMessage(err.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(err.getErrorCode(), err.getExtraErrorCode(), err.getMessage()));
        }
    }

    /**
     * A win sends a win notice and anything else sends a loss notice, both carrying the map from
     * AdapterProxy.castBiddingInfo; nothing is sent if no ad object exists.
     */
    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        LogFactory.getLogger().i(TAG2, () -> "notifyBiddingResult: "+ bidResult.isWin + ":" + bidResult.winEcpm);
        if (splashAd != null) {
            Map<String, Object> biddingData = AdapterProxy.castBiddingInfo(bidResult);
            LogFactory.getLogger().d(TAG2, () -> "notifyBiddingResult map: "+biddingData);
            if (bidResult.isWin) {
                splashAd.sendWinNotificationWithInfo(biddingData);
            } else {
                splashAd.sendLossNotificationWithInfo(biddingData);
            }
        }
    }

    @Override
    public void onSplashAdClick(String s) {
        callSplashAdClick();
    }

    @Override
    public void onSplashAdClose(String s) {
        callSplashAdClosed();
    }

    @Override
    public void onSplashAdLoadFail(WindAdError error, String s) {
        LogFactory.getLogger().i(TAG2, () -> "onSplashAdLoadFail:" + error.toString());
        callLoadFail(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onSplashAdLoadSuccess(String s) {
        LogFactory.getLogger().i(TAG2, () -> "onSplashAdLoadSuccess:" + s);
        // For client-side bidding (type 1) the ad object's eCPM is reported as the bid price
        // before callLoadSuccess, so the price is known when success arrives; other types only get
        // callLoadSuccess.
        if (splashAd != null && getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(splashAd.getEcpm()));
        }
        callLoadSuccess();
    }

    @Override
    public void onSplashAdShow(String s) {
        callSplashAdShow();
    }

    /**
     * The SDK code becomes the internal code and is also written into the message, so code 5 with
     * message m appends "; onSplashAdShowError: 5; m".
     */
    @Override
    public void onSplashAdShowError(WindAdError error, String s) {
        TBError err = TBError.ERROR_ADN_SHOW.copy();
        err.setInternalCode(error.getErrorCode());
        err.setMessage(err.getMessage() + String.format("; onSplashAdShowError: %d; %s", error.getErrorCode(), error.getMessage()));
        callSplashAdShowError(new WMAdapterError(err.getErrorCode(), err.getMessage()));
    }

    @Override
    public void onSplashAdSkip(String s) {
        callSplashAdSkipped();
    }

    @Override
    public void showAd(ViewGroup container, Map<String, Object> localExtras) {
        try {
            LogFactory.getLogger().d(TAG2, () -> " showAd ");
            // isReady is false when no ad object exists, so a show before a successful load
            // reports ERROR_ADN_NOT_READY.
            if (isReady()) {
                if (this.splashAd != null) {
                    splashAd.show(container);
                } else {
                    TBError err = TBError.ERROR_ADN_NOT_READY;
                    callSplashAdShowError(new WMAdapterError(err.getErrorCode(), err.getMessage()));
                }
            } else {
                TBError err = TBError.ERROR_ADN_NOT_READY.copy();
                callSplashAdShowError(new WMAdapterError(err.getErrorCode(), err.getMessage()));
            }
        } catch (Throwable e) {
            TBError err = TBError.ERROR_ADN_SHOW.copy();
            err.setInternalCode(163);
            err.setMessage(err.getMessage() + "; 渠道展示崩溃异常");
            err.setInternalMsg(e.getMessage());
            callSplashAdShowError(new WMAdapterError(err.getErrorCode(), String.valueOf(err.getInternalCode()), err.getMessage()));
        }
    }
}
