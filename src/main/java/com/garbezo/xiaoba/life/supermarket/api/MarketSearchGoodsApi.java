/*
 * Builds a goods search request with progress display always off. getObservable calls searchGoods
 * on a service created from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.supermarket.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 二级搜索
 */
public class MarketSearchGoodsApi extends BaseApi {

    private Map<String, Object> map;

    public MarketSearchGoodsApi(Map<String, Object> map) {
        setMethod("ongoods/index/goods/search");
        setShowProgress(false);
        // The map is stored by reference, so changes the caller makes before the request is built
        // are sent.
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MarketApiService.class).searchGoods(map);
    }
}
