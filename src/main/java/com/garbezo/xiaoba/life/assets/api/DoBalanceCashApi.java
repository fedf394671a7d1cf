/*
 * Creates a balance withdrawal order. The constructor keeps the string parameter map and the order
 * create method path. getObservable builds the AssetsApiService.doBalanceCash call with that map
 * and emits the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Creates a balance withdrawal order.
 */
public class DoBalanceCashApi extends BaseApi {

    private Map<String, String> map;

    public DoBalanceCashApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("finance/member/withdraw/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).doBalanceCash(map);
    }
}
