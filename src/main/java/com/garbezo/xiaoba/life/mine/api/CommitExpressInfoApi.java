/*
 * Stores the caller's map with the path "onorder/v1/prv/sale/return-goods-express", then sends it
 * through MineApiService.commitExpressInfo on the Retrofit instance supplied later.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CommitExpressInfoApi extends BaseApi {
    /**
     * Not copied, so later caller edits to this map change the request body.
     */
    private Map<String, String> map;

    public CommitExpressInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/v1/prv/sale/return-goods-express");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).commitExpressInfo(map);
    }
}
