/*
 * Looks up the repurchase coin amount by recording the endpoint path and the caller's string map
 * in the constructor, then sending that map through getReserveCoinAmount each time getObservable
 * is called with a Retrofit instance.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *  查询复购币金额
 */
public class GetReserveCoinAmountApi extends BaseApi {

    private Map<String, String> map;

    public GetReserveCoinAmountApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCoin/reserveCoinAmount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getReserveCoinAmount(map);
    }
}
