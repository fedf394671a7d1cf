/*
 * Loads a rebate agent's contract detail. The constructor fixes the path and keeps the map by
 * reference, so entries added before getObservable runs are included in the
 * ThreeYearApiService.agentContractDetail call.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearAgentContractDetailApi extends BaseApi {

    private Map<String, String>    map;

    public ThreeYearAgentContractDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/rebate/agent/contract/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).agentContractDetail(map);
    }
}
