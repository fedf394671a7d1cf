/*
 * Request for the agent rebate detail endpoint: the constructor stores the caller's parameter map
 * and sets the path, and getObservable sends the map through ThreeYearApiService.agentHome as a
 * String stream.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AgentHomeApi extends BaseApi {

    private Map<String, String>    map;

    public AgentHomeApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/rebate/agent/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).agentHome(map);
    }
}
