/*
 * Searches scenic spots within a city by posting the constructor's map as form-encoded fields
 * through searchForScenicSpotsInASpecificCity, on a proxy built from the Retrofit passed to
 * getObservable.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 搜索特定城市内的景点
 */
public class SearchForScenicSpotsInASpecificCityApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public SearchForScenicSpotsInASpecificCityApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).searchForScenicSpotsInASpecificCity(map);
    }
}
