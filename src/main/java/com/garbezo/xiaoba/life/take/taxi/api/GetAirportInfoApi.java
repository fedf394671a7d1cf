/*
 * Fetches airport information: getObservable posts with no fields to
 * taxis/member/order/get/airport via TakeTaxiService, the path also given to setMethod; the
 * progress flags keep their defaults.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//获取机场信息
public class GetAirportInfoApi extends BaseApi {
    public GetAirportInfoApi() {
        super();
        setMethod("taxis/member/order/get/airport");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getAirportInfo();
    }
}
