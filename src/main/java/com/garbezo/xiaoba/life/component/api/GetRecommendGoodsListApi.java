/*
 * Loads the recommended goods list; the map given to the constructor is held until getObservable,
 * which creates the ApiService from the supplied Retrofit and passes the map to
 * getRecommendGoodsList.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *  推荐商品列表
 */
public class GetRecommendGoodsListApi extends BaseApi {

    private Map<String, String> map;

    public GetRecommendGoodsListApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/recommend-goods/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getRecommendGoodsList(map);
    }
}
