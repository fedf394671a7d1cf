/*
 * Builds one lookup request: the constructor stores the map, sets the path and turns off both
 * progress flags, and getObservable sends the map through MineApiService.getCityCode.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SearchCityCodeApi extends BaseApi {

    private Map<String, String> map;

    public SearchCityCodeApi(Map<String, String> map) {
        this.map = map;
        setMethod("platformsys/index/areas/search");
        // Both flags are cleared explicitly, so this request does not depend on whatever defaults
        // BaseApi gives them.
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getCityCode(map);
    }
}
