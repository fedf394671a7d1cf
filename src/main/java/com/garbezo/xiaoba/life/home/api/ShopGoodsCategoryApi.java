/*
 * Wraps a category-list request. The constructor sets the endpoint path and keeps the parameter
 * map. getObservable sends that map through getShopGoodsCategory and returns the reply as raw
 * text.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺自定义分类
 */
public class ShopGoodsCategoryApi extends BaseApi {
    private Map<String, String> map;

    public ShopGoodsCategoryApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/custom-goods-category/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopGoodsCategory(map);
    }
}
