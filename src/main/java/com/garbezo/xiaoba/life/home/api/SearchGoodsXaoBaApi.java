/*
 * Packages a goods search for the network layer. The constructor records the endpoint path and
 * keeps the parameter map, and getObservable later sends that same map through the service method
 * SearchGoodsXiaoBaApi, giving the reply as a String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 销巴平台商品搜索
 */
public class SearchGoodsXaoBaApi extends BaseApi {
    private Map<String, String> map;

    public SearchGoodsXaoBaApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/xb/plate/goods/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).SearchGoodsXiaoBaApi(map);
    }
}
