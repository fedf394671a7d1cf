/*
 * Loads native ads for one placement and reports them to a listener, either from the local ad
 * cache or through a network request. A call to load marks the loader busy, updates the shared
 * per-placement PlacementStats and SlotStats counters, and then either answers at once or waits
 * for AdNetworkRequester to call back into onAdUnitsResponse or onRequestError. A main-thread
 * timeout races the network callback, and postResult lets only the first outcome through while
 * loading is set. The units that were delivered are kept in adUnits, and the bid getters and
 * addMacro read from them.
 */
package com.quatatix.vivask.nativead;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quatatix.vivasg.WindAdError;
import com.quatatix.vivasg.natives.WindNativeAdData;
import com.quatatix.vivasg.natives.WindNativeAdRequest;
import com.quatatix.vivask.base.AdSdkConfig;
import com.quatatix.vivask.base.common.AdCache;
import com.quatatix.vivask.base.common.AdReporter;
import com.quatatix.vivask.base.common.PlacementStats;
import com.quatatix.vivask.base.common.SlotStats;
import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.LoadAdRequest;
import com.quatatix.vivask.base.models.rtb.BiddingResponse;
import com.quatatix.vivask.base.mta.PointEntitySigmob;
import com.quatatix.vivask.base.mta.PointParamKey;
import com.quatatix.vivask.base.network.AdNetworkRequester;
import com.quatatix.vivask.base.utils.CollectionUtils;
import com.quatatix.vivask.manager.AdFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdLoader implements AdNetworkRequester.RequestCallback {
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    /**
     * Values returned by load: FINISHED means a result was already posted before load returned,
     * and REQUESTED means the result will come later from the network callback or the timeout.
     */
    public static final int LOAD_RESULT_FINISHED = 0;
    public static final int LOAD_RESULT_REQUESTED = 1;
    public static final int LOAD_RESULT_REJECTED = 2;
    private final int TIMEOUT_WHAT = 0x5001;
    /**
     * Runs on the main looper, so the timeout error and every listener callback posted through
     * this handler run on the main thread.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMEOUT_WHAT) {
                // A timeout that arrives after a result was posted does nothing, because
                // postResult has already cleared loading.
                if (loading) {
                    timeoutHandler.removeMessages(TIMEOUT_WHAT);
                    postResult(null, WindAdError.ERROR_SIGMOB_AD_TIME_OUT.getErrorCode(), WindAdError.ERROR_SIGMOB_AD_TIME_OUT.getMessage());
                }
            }
        }
    };
    private NativeAdLoadListener loadListener;
    private boolean loading;
    private List<BaseAdUnit> adUnits;
    private final WindNativeAdRequest adRequest;

    
    public NativeAdLoader(WindNativeAdRequest adRequest, NativeAdLoadListener sigmobNativeAdLoadListener) {
        this.adRequest = adRequest;
        this.loadListener = sigmobNativeAdLoadListener;
    }

    private WindNativeAdData toNativeAdData(BaseAdUnit adUnit) {
        return new AdUnitNativeAdData(adUnit);
    }

    /**
     * An error code of 0 means success. Any other code goes to onNativeAdLoadFail, and adUnits is
     * ignored in that case.
     */
    private void dispatchResult(List<WindNativeAdData> adUnits, int error, String message) {
        if (loadListener == null) {
            return;
        }
        if (error == 0) {
            loadListener.onNativeAdLoaded(adUnits);
        } else {
            loadListener.onNativeAdLoadFail(error, message);
        }
    }

    /**
     * Synchronized so that the timeout, the network callback and the cache path cannot all
     * deliver: the first caller clears loading and later callers return early. It also cancels any
     * pending timeout and posts the dispatch rather than calling the listener directly.
     */
    private synchronized void postResult(List<WindNativeAdData> adUnits, int error, String message) {
        if (!loading) {
            return;
        }
        loading = false;
        timeoutHandler.removeMessages(TIMEOUT_WHAT);
        timeoutHandler.post(() -> dispatchResult(adUnits, error, message));
    }

    /**
     * Sets loading before any path runs, so that even the immediate failure for count < 1 passes
     * the check in postResult. Request counters go up on every call, including rejected ones. The
     * stats objects are written back at the end of every path.
     */
    public int load(int count, String token, int price, String currency, String traceId) {
        loading = true;
        int state = LOAD_RESULT_REQUESTED;
        String position = adRequest.getPlacementId();
        PlacementStats stats = PlacementStats.get(position);
        LoadAdRequest adRequestModel = new LoadAdRequest(adRequest);
        adRequestModel.setBidToken(token);
        adRequestModel.setBidFloor(price);
        adRequestModel.setCurrency(currency);
        adRequestModel.setAd_count(count);
        adRequestModel.setTraceId(traceId);
        stats.requestCount++;
        SlotStats slotStats = SlotStats.get(position);
        slotStats.requestCount ++;
        // 检查数量是否合法
        if (count < 1) {
            postResult(null, WindAdError.ERROR_SIGMOB_NATIVE_ADCOUNT.getErrorCode(), WindAdError.ERROR_SIGMOB_NATIVE_ADCOUNT.getMessage());
            state = LOAD_RESULT_FINISHED;
        } else {
            // True while the placement is still inside its interval after the last network
            // request. For example, with lastRequestTime 10000 ms and intervalSeconds 30, any call
            // before 40000 ms is served from the cache and sends no new request.
            boolean pendingRequest = stats.lastRequestTime > 0 &&
                    (stats.lastRequestTime + stats.intervalSeconds * 1000L) > System.currentTimeMillis();
            if (pendingRequest) {
                // 尝试从本地缓存获取物料
                List<BaseAdUnit> ads = AdCache.getAds(position, stats.cacheKey, count);
                if (!ads.isEmpty()) {
                    adUnits = ads;
                    List<WindNativeAdData> adUnitList = new ArrayList<>();
                    for (int i = 0; i < ads.size(); i++) {
                        BaseAdUnit mmediaCreative = ads.get(i);
                        // Each cached unit is tagged with this request's load id before it is
                        // wrapped and saved to the cache again.
                        mmediaCreative.setLoad_id(adRequestModel.getLoadId());
                        adUnitList.add(toNativeAdData(mmediaCreative));
                        if (AdFilter.shouldCache(mmediaCreative)) {
                            AdCache.instance().save(mmediaCreative);
                        }
                    }
                    reportReady(adUnits.get(0), adRequestModel);
                    stats.adCount += ads.size();
                    slotStats.adCount += ads.size();
                    postResult(adUnitList, 0, null);
                } else {
                    postResult(null, WindAdError.ERROR_NO_AD.getErrorCode(), WindAdError.ERROR_NO_AD.getMessage());
                }
                // The cache path always ends the load synchronously, whether it found ads or not.
                state = LOAD_RESULT_FINISHED;
            } else {
                // The timeout is armed before the request is sent, and lastRequestTime is stamped
                // here, so the next interval window starts from this network request.
                timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_WHAT, AdSdkConfig.getInstance().getNativeTimeout());
                stats.lastRequestTime = System.currentTimeMillis();
                AdNetworkRequester.request(adRequestModel, this);
            }
        }
        PlacementStats.put(position, stats);
        SlotStats.put(position, slotStats);
        return state;
    }

    /**
     * Reads only the first delivered unit and returns null when there are no units or that unit
     * carries no bidding response.
     */
    public String getBidEcpm() {
        if (adUnits != null && !adUnits.isEmpty()) {
            BaseAdUnit adUnit = adUnits.get(0);
            if (adUnit != null && adUnit.bidding_response != null) {
                return String.valueOf(adUnit.bidding_response.ecpm);
            }
        }
        return null;
    }

    @Override
    public void onRequestError(int error, String message, String requestId, LoadAdRequest request) {
        // Reports a failed response with status "0" before passing the network error to the
        // listener.
        AdReporter.report("respond", "0", request);
        postResult(null, error, message);
    }

    public void reportReady(BaseAdUnit adUnit, LoadAdRequest request) {
        AdReporter.report("ready", null, adUnit, null, request, null);
    }

    /**
     * Applies the macro to the first delivered unit only, and only when it has a bidding response.
     */
    public void addMacro(String key, String value) {
        if(adUnits == null) {
            return;
        }

        BaseAdUnit adUnit = adUnits.get(0);
        if (adUnit != null && adUnit.bidding_response != null) {
            adUnit.getMacroCommon().addMarcoKey(key, value);
        }
    }

    /**
     * Adds the number of responded units as the AD_COUNT option, but only when the entity is a
     * PointEntitySigmob. Any other entity type is left unchanged.
     */
    private static void addAdCountOption(List<BaseAdUnit> adUnits, Object pointEntity) {
        if (pointEntity instanceof PointEntitySigmob) {
            PointEntitySigmob pointEntitySigmob = (PointEntitySigmob) pointEntity;
            Map<String, String> options = pointEntitySigmob.getOptions();
            options.put(PointParamKey.AD_COUNT, String.valueOf(adUnits.size()));
            pointEntitySigmob.setOptions(options);
        }
    }

    @Override
    public void onAdUnitsResponse(List<BaseAdUnit> adUnits, LoadAdRequest adRequest) {
        if (CollectionUtils.isEmpty(adUnits)) {
            postResult(null, WindAdError.ERROR_NO_AD.getErrorCode(), WindAdError.ERROR_NO_AD.getMessage());
            return;
        }
        List<BaseAdUnit> respondedUnits = adUnits;
        // The response is reported with the size of the list as received, before any replacement
        // from the cache below, because respondedUnits keeps the original list.
        AdReporter.report("respond", "1", adUnits.get(0), null, adRequest, (entity) -> addAdCountOption(respondedUnits, entity));
        PlacementStats stats = PlacementStats.get(this.adRequest.getPlacementId());
        // When the placement has pending requests, the network list is dropped and the ads are
        // taken from the cache, sized by the original request's ad count. If the cache returns
        // nothing, the stored units are cleared and the load fails with no ad.
        if (stats != null && stats.pendingCount > 0) {
            // 按请求数量从缓存中重新获取物料
            int count = this.adRequest.getAdCount();
            adUnits = AdCache.getAds(this.adRequest.getPlacementId(), stats.cacheKey, count);
            if (CollectionUtils.isEmpty(adUnits)) {
                this.adUnits = null;
                postResult(null, WindAdError.ERROR_NO_AD.getErrorCode(), WindAdError.ERROR_NO_AD.getMessage());
                return;
            }
        }
        this.adUnits = adUnits;
        // Ad counters go up by the number of units actually delivered, which may differ from the
        // number in the network response.
        SlotStats slotStats = SlotStats.get(this.adRequest.getPlacementId());
        stats.adCount +=this.adUnits.size();
        slotStats.adCount += this.adUnits.size();
        PlacementStats.put(this.adRequest.getPlacementId(), stats);
        SlotStats.put(this.adRequest.getPlacementId(), slotStats);
        List<WindNativeAdData> adUnitList = new ArrayList<>();
        for (int i = 0; i < this.adUnits.size(); i++) {
            BaseAdUnit mmediaCreative = this.adUnits.get(i);
            adUnitList.add(toNativeAdData(mmediaCreative));
            if (AdFilter.shouldCache(mmediaCreative)) {
                AdCache.instance().save(mmediaCreative);
            }
        }
        reportReady(this.adUnits.get(0), adRequest);
        postResult(adUnitList, 0, null);
    }

    public String getBidCurrency() {
        if (adUnits != null && !adUnits.isEmpty()) {
            BaseAdUnit adUnit = adUnits.get(0);
            if (adUnit != null && adUnit.bidding_response != null) {
                return adUnit.bidding_response.currency;
            }
        }
        return null;
    }

    /**
     * Returns a single-entry map from the first unit's request id to its bidding response. It
     * returns null when no units are stored or the first unit has no bidding response.
     */
    public Map<String, BiddingResponse> getBiddingResponses() {
        if(adUnits == null) {
            return null;
        }

        BaseAdUnit adUnit = adUnits.get(0);
        if (adUnit != null && adUnit.bidding_response != null) {
            Map<String, BiddingResponse> map = new HashMap<>();
            map.put(adUnit.getRequestId(), adUnit.bidding_response);
            return map;
        }
        return null;
    }
}
