/*
 * Fetches panic-buy goods: the constructor stores the Object-valued map with the get-panic-goods
 * path, and getObservable passes that map to getPanicGoods on the ApiService created by Retrofit.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PanicGoodsApi extends BaseApi {

    private Map<String, Object> map;

    public PanicGoodsApi(Map<String, Object> map) {

        this.map = map;
        setMethod("/activity/index/panic/get-panic-goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPanicGoods(map);
    }
}
