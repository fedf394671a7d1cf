/*
 * Deletes a ticket order, sending the constructor's map as form fields through orderDelete on a
 * proxy created from the Retrofit passed to getObservable.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 门票订单删除
 */
public class OrderDeleteApi extends BaseApi {
    /**
     * Not copied by the constructor.
     */
    private Map<String, String> map;

    public OrderDeleteApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/order/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderDelete(map);
    }
}
