/*
 * Sends a red packet balance transfer out for a business. The constructor records the parameter
 * map and the coin transfer out method path. getObservable builds the
 * AssetsApiService.transfer_out call with that map, emitting the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Transfers the personal red packet balance of a business out.
 */
public class BusinessRedBalanceWithdrawOutApi extends BaseApi {

    private Map<String, Object> map;

    public BusinessRedBalanceWithdrawOutApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("decoration/member/coin/transfer/out");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).transfer_out(map);
    }
}
