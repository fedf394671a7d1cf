/*
 * Requests the order footprint endpoint with no parameters, returning haveBeenTo() from a service
 * proxy that getObservable creates on the Retrofit it receives.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 景点门票订单：已去过
 */
public class HaveBeenToApi extends BaseApi {

    public HaveBeenToApi() {
        setMethod("third-tickets/member/order/footprint");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).haveBeenTo();
    }
}
