/*
 * Requests member city recommendations by posting the caller's map as form fields through
 * getCityRecommend, on a proxy that getObservable builds from the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 获取城市推荐(会员)
 */
public class CityRecommendApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public CityRecommendApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/recommend/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).getCityRecommend(map);
    }

}
