/*
 * Posts the caller's map as form fields to the order confirm endpoint; isProgress sets both
 * progress options, so passing true keeps BaseOfflineApi's defaults.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OffineScanOrderInfoApi extends BaseOfflineApi{
    private Map<String, Object> params;

    public OffineScanOrderInfoApi(Map<String, Object> map,boolean isProgress){
        this.params = map;
        setMethod("order/member/order/confirm");
        setShowProgress(isProgress);
        setUseProgressWrapStyle(isProgress);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getOrderConfirm(params);
    }
}
