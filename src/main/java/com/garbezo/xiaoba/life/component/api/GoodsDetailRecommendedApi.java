/*
 * Requests recommended goods: the Object-valued map from the constructor is stored with the
 * endpoint path and passed by getObservable to getGoodsRecommendedDetail on the ApiService that
 * the supplied Retrofit creates.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsDetailRecommendedApi extends BaseApi {

    private Map<String, Object> map;

    public GoodsDetailRecommendedApi(Map<String, Object> map) {
        super();
        setMethod("ongoods/member/goods/recommended/goods");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getGoodsRecommendedDetail(map);
    }
}
