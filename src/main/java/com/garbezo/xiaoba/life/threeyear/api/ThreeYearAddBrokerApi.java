/*
 * Submits a new rebate agent: the constructor sets the create path and keeps the parameter map,
 * and getObservable sends that map through ThreeYearApiService.agentCreate and returns the
 * server's reply as a String.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearAddBrokerApi extends BaseApi {

    private Map<String, String>    map;

    public ThreeYearAddBrokerApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/rebate/agent/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).agentCreate(map);
    }
}
