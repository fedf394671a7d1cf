/*
 * Builds one call: the constructor stores the map and sets the endpoint path, and getObservable
 * forwards that map to MineApiService.getShopCoinTribute.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShopCoinApi extends BaseApi {

    /**
     * This is kept by reference, so changes made before getObservable runs appear in the request.
     */
    private Map<String, String> map;

    public ShopCoinApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/shop/coin/tributary");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getShopCoinTribute(map);
    }
}
