/*
 * Fetches flight information: getObservable posts the stored string map as form fields to
 * taxis/member/order/get/flight via TakeTaxiService, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//获取航班信息
public class GetFlightInfoApi extends BaseApi {
    private Map<String, String> params;

    public GetFlightInfoApi(HashMap<String, String> stringStringHashMap) {
        super();
        setMethod("taxis/member/order/get/flight");
        // Stored by reference; the progress flags keep their defaults.
        this.params=stringStringHashMap;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getFlightInfo(params);
    }
}
