/*
 * Fetches one agent withdrawal's detail: the constructor keeps the parameter map and names the
 * path, and getObservable builds ThreeYearApiService from the given Retrofit and calls
 * agentWithdrawalDetail with that map.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AgentWithdrawalDetailApi extends BaseApi {

    private Map<String, String>    map;

    public AgentWithdrawalDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/agent/withdrawal/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).agentWithdrawalDetail(map);
    }
}
