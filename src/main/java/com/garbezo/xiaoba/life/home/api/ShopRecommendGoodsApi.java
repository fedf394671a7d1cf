/*
 * Ties its endpoint path to the caller's parameter map. Note that getObservable sends the map
 * through getOrdinaryRecommendGoods, a service method whose name differs from this class's, and it
 * emits the raw String reply.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺首页推荐商品
 */
public class ShopRecommendGoodsApi extends BaseApi {
    private Map<String, String> map;

    public ShopRecommendGoodsApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/goods/shop-index-recommend");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getOrdinaryRecommendGoods(map);
    }
}
