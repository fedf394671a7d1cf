/*
 * Scan order confirm request that posts the caller's map as form fields; it extends BaseApi rather
 * than BaseOfflineApi, so its constructor sets no progress options.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ScanOrderConfirmApi extends BaseApi {

    private Map<String, Object> map;

    public ScanOrderConfirmApi(Map<String, Object> map){
        this.map = map;
        setMethod("offorder/member/scan-code-orders/confirm");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getScanOrderConfirm(map);
    }
}
