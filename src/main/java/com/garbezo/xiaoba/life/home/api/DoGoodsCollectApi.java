/*
 * Collect request for goods: the map from the constructor is stored and the collect-goods path is
 * registered with BaseApi, and getObservable passes that map to HomeApiService.doGoodsCollect and
 * emits the response String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 收藏接口
 */

public class DoGoodsCollectApi extends BaseApi {
    private Map<String, String> map;

    public DoGoodsCollectApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/v1/prv/member-favorite/collect-goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).doGoodsCollect(map);
    }
}
