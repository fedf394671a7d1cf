/*
 * Fetches the rclound id by storing the given string map with the endpoint path at construction,
 * then handing that same map to the ApiService proxy that Retrofit builds in getObservable.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *  融云id api
 */
public class GetRcloundIdApi extends BaseApi {

    private Map<String, String> map;

    public GetRcloundIdApi (Map<String ,String> map) {
        this.map = map;
        setMethod("member/index/get/rclound_id");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getRclound_id(map);
    }
}
