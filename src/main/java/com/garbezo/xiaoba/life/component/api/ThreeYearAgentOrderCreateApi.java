/*
 * Creates an agent order. The constructor stores the string map and the member-relation rebate
 * path, and getObservable passes that same map to agentOrderCreate; no progress setter is called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearAgentOrderCreateApi extends BaseApi {

    private Map<String, String> map;

    public ThreeYearAgentOrderCreateApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/rebate/agent/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).agentOrderCreate(map);
    }
}
