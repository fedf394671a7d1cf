/*
 * Passes an object map to ApiService.farmerConfigDisplay under its own method string; no progress
 * flags are set, so BaseApi's defaults govern the indicator.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FarmerConfigDisplayApi extends BaseApi {

    private Map<String, Object> map;

    public FarmerConfigDisplayApi(Map<String, Object> map) {
        this.map = map;
        setMethod("ongoods/index/assist_agro/recommend/goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).farmerConfigDisplay(map);
    }
}
