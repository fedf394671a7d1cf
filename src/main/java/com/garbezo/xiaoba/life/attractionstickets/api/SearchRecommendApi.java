/*
 * Posts the stored map as form fields to the index search/recommend path through searchRecommend,
 * returning the Observable from a proxy created on the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 设置热门搜索和搜索历史词
 */
public class SearchRecommendApi extends BaseApi {
    /**
     * The same instance the caller passed in.
     */
    private Map<String, String> map;

    public SearchRecommendApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/index/search/recommend");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).searchRecommend(map);
    }
}
