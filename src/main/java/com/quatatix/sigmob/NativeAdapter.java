/*
 * Loads native ads through the SDK's unified native ad object for a parent WMCustomNativeAdapter,
 * which supplies the user id, bidding type, bid floor, ad count and header-bidding response.
 * loadAd builds a request, replaces any earlier ad object and registers a NativeLoadListener. That
 * listener appends results to adDataList and reports through the callback, and isReady turns true
 * once the list holds an item. Win and loss notices go to the current ad object, and destroyAd
 * releases the callback, parent, data and ad object.
 */
package com.quatatix.sigmob;

import com.quatatix.vivasg.natives.WindNativeAdRequest;
import com.quatatix.vivasg.natives.WindNativeUnifiedAd;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomNativeAdapter;
import com.quatatix.vivatb.release.J;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends NativeAdapterBase {
    public NativeAdLoadCallback listener;
    /**
     * Shared with NativeLoadListener, which appends to it. The same instance is returned by
     * getNativeAdDataList and handed to onNativeAdLoadSuccess, so clearing it also empties any
     * list a caller kept.
     */
    public List<J> adDataList = new ArrayList<>();
    public WMCustomNativeAdapter parentAdapter;
    public WindNativeUnifiedAd nativeAd;

    public NativeAdapter(WMCustomNativeAdapter adapter, NativeAdLoadCallback listener) {
        this.parentAdapter = adapter;
        this.listener = listener;
    }

    @Override
    public void destroyAd() {
        if (listener != null) {
            listener = null;
        }
        if (parentAdapter != null) {
            parentAdapter = null;
        }
        // With parentAdapter now null, any later loadAd returns without loading or calling back.
        adDataList.clear();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return Collections.emptyMap();
    }

    @Override
    public List<J> getNativeAdDataList() {
        return adDataList;
    }

    @Override
    public boolean isReady() {
        return adDataList.size() > 0;
    }

    @Override
    public void loadAd(String placementId, Map<String, Object> requestParams, Map<String, Object> serverExtras) {
        // Without a parent there is no request to build, so the call ends with no callback at all.
        if (parentAdapter != null) {
            try {
                // Cleared first because the load listener only appends; otherwise items from the
                // previous load would be reported again.
                adDataList.clear();
                WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(placementId, this.parentAdapter.getUserId(), requestParams);
                windNativeAdRequest.setExtOptions(AdapterProxy.createExtOptions("NativeAdAdapter", parentAdapter));
                // Only one ad object is kept live: the earlier one is destroyed before the field
                // is replaced.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = new WindNativeUnifiedAd(windNativeAdRequest);
                nativeAd.setNativeAdLoadListener(new NativeLoadListener(this));
                // Type 0 loads from the header-bidding response string. Type 1 sets the floor only
                // when it is positive (a floor of 0 stays unset), fixes the currency to CNY and
                // requests getAdCount ads. Any other type requests the count with no floor or
                // currency.
                int bt = parentAdapter.getBiddingType();
                // 0: server-side bidding, 1: client-side bidding
                if (bt == 0) {
                    nativeAd.loadAd(parentAdapter.getHbResponseStr());
                } else if (bt == 1) {
                    int bidFloor = parentAdapter.getBidFloor();
                    if (bidFloor > 0) nativeAd.setBidFloor(bidFloor);
                    nativeAd.setCurrency("CNY");
                    nativeAd.loadAd(parentAdapter.getAdCount());
                } else {
                    nativeAd.loadAd(parentAdapter.getAdCount());
                }
            } catch (Throwable e) {
                if (this.listener != null) {
                    TBError err = TBError.ERROR_ADN_LOAD.copy();
                    err.setInternalCode(142);
                    err.setMessage(err.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
                    this.listener.onNativeAdFailToLoad(new WMAdapterError(err.getErrorCode(), err.getExtraErrorCode(), err.getMessage()));
                }
            }
        }
    }

    /**
     * Does nothing until loadAd has created an ad object.
     */
    @Override
    public void sendLossNotificationWithInfo(Map<String, Object> biddingData) {
        if (nativeAd != null) {
            nativeAd.sendLossNotificationWithInfo(biddingData);
        }
    }

    @Override
    public void sendWinNotificationWithInfo(Map<String, Object> biddingData) {
        if (nativeAd != null) {
            nativeAd.sendWinNotificationWithInfo(biddingData);
        }
    }
}
