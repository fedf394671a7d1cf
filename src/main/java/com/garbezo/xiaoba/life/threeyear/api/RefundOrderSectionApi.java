/*
 * Requests order section data: the constructor records the map and path, and getObservable gets
 * ThreeYearApiService from Retrofit and calls refundOrderSection, leaving subscription to whoever
 * receives the Observable.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RefundOrderSectionApi extends BaseApi {

    private Map<String, String>    map;

    public RefundOrderSectionApi(Map<String, String> map) {
        this.map = map;
        setMethod("/onorder/member/order/section");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).refundOrderSection(map);
    }
}
