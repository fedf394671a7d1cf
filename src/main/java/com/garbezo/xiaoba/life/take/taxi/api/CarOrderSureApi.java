/*
 * Wraps the request that calls a car: getObservable posts the stored map as form fields to
 * taxis/member/order/call/on via TakeTaxiService.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//呼叫车型
public class CarOrderSureApi  extends BaseApi {
    private Map<String, Object> params;

    public CarOrderSureApi(Map<String, Object> hashMap) {
        super();
        setMethod("呼叫车型");
        // Keeps the caller's own map rather than a copy, so edits made to it before getObservable
        // runs reach the request.
        this.params = hashMap;
        setShowProgress(true);
        setUseProgressWrapStyle(true);

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).callOn(this.params);
    }

}
