/*
 * Requests the order-arrival reminder with a POST that carries no parameters, returning
 * orderNear() from a service proxy built on the Retrofit passed to getObservable.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 门票订单抵达提醒
 */
public class OrderNearApi extends BaseApi {

    public OrderNearApi() {
        setMethod("third-tickets/member/order/near");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderNear();
    }
}
