/*
 * Cancel-collect request: the caller's map is stored and the remove-goods path is registered with
 * BaseApi, and getObservable then forwards that map to HomeApiService.cancelGoodsCollect and emits
 * the raw response String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 取消收藏接口
 */

public class CancelGoodsCollectApi extends BaseApi {
    private Map<String, String> map;

    public CancelGoodsCollectApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/v1/prv/member-favorite/remove-goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).cancelGoodsCollect(map);
    }
}
