/*
 * Requests the agent withdrawal list by setting its path in the constructor; getObservable then
 * passes the stored map unchanged to ThreeYearApiService.agentWithdrawalList, which yields the
 * response as text.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AgentWithdrawalListApi extends BaseApi {

    private Map<String, String>    map;

    public AgentWithdrawalListApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/agent/withdrawal/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).agentWithdrawalList(map);
    }
}
