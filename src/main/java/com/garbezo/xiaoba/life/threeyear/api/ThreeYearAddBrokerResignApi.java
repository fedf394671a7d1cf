/*
 * Sends the rebate agent resign request. The constructor stores the parameters and path, and
 * getObservable calls ThreeYearApiService.agentResignCreate with that map and returns its String
 * Observable unchanged.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearAddBrokerResignApi extends BaseApi {

    private Map<String, String>    map;

    public ThreeYearAddBrokerResignApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/rebate/agent/resign");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).agentResignCreate(map);
    }
}
