/*
 * Binds the caller's map to the path "onorder/member/sale/return-goods-new" and forwards it
 * through MineApiService.commitRefundInfo when getObservable gets a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CommitRefundInfoApi extends BaseApi {
    /**
     * Same map object the caller passed in, read at call time.
     */
    private Map<String, String> map;

    public CommitRefundInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/sale/return-goods-new");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).commitRefundInfo(map);
    }

}
