/*
 * Requests a random member city recommendation by posting the stored map as form fields through
 * getRandomCityRecommend, on a proxy built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 随机获得城市推荐(会员)
 */
public class RandomCityRecommendApi extends BaseApi {
    /**
     * Held by reference; null entries make Retrofit throw.
     */
    private Map<String, String> map;

    public RandomCityRecommendApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/city/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).getRandomCityRecommend(map);
    }
}
