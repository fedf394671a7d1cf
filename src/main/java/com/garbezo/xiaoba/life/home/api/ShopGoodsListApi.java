/*
 * Holds a goods-search request: the endpoint path is set in the constructor and the parameter map
 * is kept. getObservable passes the map to getShopGoods and yields the String reply.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺商品搜索列表
 */
public class ShopGoodsListApi extends BaseApi {
    private Map<String, String> map;

    public ShopGoodsListApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/goods/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopGoods(map);
    }
}
