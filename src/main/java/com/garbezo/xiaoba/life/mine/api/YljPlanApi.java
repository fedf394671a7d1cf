/*
 * Packages one request: the constructor stores the map and sets the add path, and getObservable
 * forwards the map to MineApiService.yljPlanAuth.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class YljPlanApi extends BaseApi {

    /**
     * The map is held by reference, so changes the caller makes before getObservable runs are the
     * ones sent.
     */
    private Map<String, String> map;

    public YljPlanApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/palace/add");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).yljPlanAuth(map);
    }
}
