/*
 * Stores the caller's map and sends it as query parameters on the getOrdinaryShopInfo GET. The map
 * is passed on as is, so a null map reaches Retrofit, which then fails the call.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 普通用户的店铺信息
 */
public class OrdinaryShopInfoApi extends BaseApi {

    private Map<String, String> map;

    public OrdinaryShopInfoApi(Map<String, String>map) {this.map=map;
        setMethod("onshop/index/shop/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getOrdinaryShopInfo(map);
    }

}
