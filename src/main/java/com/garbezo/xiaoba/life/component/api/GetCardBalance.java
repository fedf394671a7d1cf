/*
 * Passes a string map to ApiService.getCardBalance under its own method string.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetCardBalance extends BaseApi {

    private Map<String,String> map;

    public GetCardBalance(Map<String, String> map) {
        // setMethod runs before the map is stored; the order makes no difference because only
        // getObservable reads the map.
        setMethod("offshop/member/canteen/membership-card/balance-and-award");
        this.map=map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCardBalance(this.map);
    }
}
