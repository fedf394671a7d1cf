/*
 * Sends the caller's map as query parameters to the agent status endpoint through
 * ApiService.getAgentConfig, building the call only when getObservable runs.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 经纪人状态
 */

public class AgentConfigApi extends BaseApi {

    private Map<String, Object> map;

    /**
     * The map is kept by reference, not copied, so changes the caller makes before getObservable
     * runs reach the request.
     */
    public AgentConfigApi(Map<String, Object> map) {
        this.map = map;
        this.setMethod("经纪人状态");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getAgentConfig(map);
    }
}
