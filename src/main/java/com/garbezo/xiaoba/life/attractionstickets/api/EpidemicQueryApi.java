/*
 * Runs the epidemic query under the index path, form-encoding the given map and returning the
 * Observable that epidemicQuery yields.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 疫情查询
 */
public class EpidemicQueryApi extends BaseApi {
    /**
     * Each entry becomes one form field; Retrofit throws on a null map, key or value.
     */
    private Map<String, String> map;

    public EpidemicQueryApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/index/epidemic/query");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).epidemicQuery(map);
    }

}
