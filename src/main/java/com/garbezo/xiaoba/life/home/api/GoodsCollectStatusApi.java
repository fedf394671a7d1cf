/*
 * Stores the caller's map and registers the goods-collect-status path, and getObservable forwards
 * that map to HomeApiService.getGoodsCollectStatus on a proxy created from the supplied Retrofit
 * and emits the raw response String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取商品收藏状态
 */

public class GoodsCollectStatusApi extends BaseApi {
    private Map<String, String> map;

    public GoodsCollectStatusApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/v1/prv/member-favorite/goods-collect-status");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getGoodsCollectStatus(map);
    }
}
