/*
 * Forwards a string map to ApiService.getGoodsList under a search-style method string, keeping
 * BaseApi's default progress behaviour.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetGoodsListApi extends BaseApi {

    private Map<String, String> map;

    public GetGoodsListApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/goods/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getGoodsList(this.map);
    }
}
