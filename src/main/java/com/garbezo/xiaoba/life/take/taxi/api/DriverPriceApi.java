/*
 * Fetches the estimated fare breakdown: getObservable posts the stored map as form fields to
 * taxis/member/order/estimate/detail via TakeTaxiService, with both progress flags true.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//预估费用接口
public class DriverPriceApi extends BaseApi {
    private Map<String, Object> params;

    public DriverPriceApi(Map<String, Object> hashMap) {
        super();
        // Keeps the caller's map by reference rather than copying it.
        this.params = hashMap;
        setMethod("taxis/member/order/estimate/detail");
        setShowProgress(true);
        setUseProgressWrapStyle(true);

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).estimateDetail(this.params);
    }

}
