/*
 * Wraps one request for a category's flash-sale goods: the constructor stores the caller's query
 * map and sets the method path, and getObservable builds the HomeApiService call from that map and
 * returns it as an Observable of the raw response string.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 分类秒杀商品
 */
public class SpikeGoodsApi extends BaseApi {
    private Map<String, String> map;

    public SpikeGoodsApi(Map<String, String> map) {
        this.map = map;
        setMethod("activity/index/activity/miaosha-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getSpikeActivityGoods(map);
    }
}
