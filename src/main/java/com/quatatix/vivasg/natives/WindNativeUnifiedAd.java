/*
 * Loads native ads for one placement by delegating to a NativeAdLoader that it creates with itself
 * as the load listener. It then forwards the loader's results to the app's listener, adding the
 * placement id. Each load passes on the bid floor and currency set beforehand, along with a fresh
 * random id. Bidding win and loss data are both handed to the loader as macros. destroy only drops
 * the listener, so any results that arrive afterwards are discarded.
 */
package com.quatatix.vivasg.natives;

import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivask.nativead.NativeAdLoadListener;
import com.quatatix.vivask.nativead.NativeAdLoader;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Native ads of a Sigmob placement, loaded through NativeAdLoader.
 */
public class WindNativeUnifiedAd implements NativeAdLoadListener {

    /** Load results of a native placement. */
    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> adDataList, String placementId);

        void onAdError(WindAdError error, String placementId);
    }

    private final WindNativeAdRequest request;
    private final NativeAdLoader loader;
    private WindNativeAdLoadListener listener;
    private int bidFloor;
    private String currency;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
        this.loader = new NativeAdLoader(request, this);
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** Loads adCount ads. */
    public void loadAd(int adCount) {
        // Stores the count on the request so a later loadAd(bidToken) reuses it; for example,
        // loadAd(3) followed by loadAd(token) loads 3 ads again.
        request.setAdCount(adCount);
        loader.load(adCount, null, bidFloor, currency, UUID.randomUUID().toString());
    }

    /** Loads with a server-side bid token, for the request's ad count. */
    public void loadAd(String bidToken) {
        // Without an earlier loadAd(int), this uses the request's default count of 1 or whatever
        // setAdCount gave it.
        loader.load(request.getAdCount(), bidToken, bidFloor, currency, UUID.randomUUID().toString());
    }

    /** eCPM of the loaded ads' bid, or null. */
    public String getEcpm() {
        return loader.getBidEcpm();
    }

    /** Win and loss notices are carried as macros of the loaded ad's tracking. */
    public void sendWinNotificationWithInfo(Map<String, Object> biddingData) {
        addMacros(biddingData);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> biddingData) {
        addMacros(biddingData);
    }

    private void addMacros(Map<String, Object> biddingData) {
        // Null bidding data adds nothing; each value is turned into text, so a null value becomes
        // the text "null".
        if (biddingData == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : biddingData.entrySet()) {
            loader.addMacro(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public void onNativeAdLoaded(List<WindNativeAdData> adDataList) {
        if (listener != null) {
            listener.onAdLoad(adDataList, request.getPlacementId());
        }
    }

    @Override
    public void onNativeAdLoadFail(int errorCode, String message) {
        if (listener != null) {
            // Wraps the loader's raw code and message in a new WindAdError.
            listener.onAdError(new WindAdError(errorCode, message), request.getPlacementId());
        }
    }
}
