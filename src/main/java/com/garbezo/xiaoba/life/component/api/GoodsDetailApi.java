/*
 * Fetches the details of a goods item: the constructor sets the detail path and keeps the string
 * map, which getObservable forwards to getGoodsDetail on the ApiService built from Retrofit.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsDetailApi extends BaseApi {

    private Map<String, String> map;

    public GoodsDetailApi(Map<String, String> map) {
        super();
        setMethod("ongoods/index/goods/detail");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getGoodsDetail(map);
    }
}
