/*
 * Sends a rebate agent's contract signing: setMethod gets the sign-contract path, and
 * getObservable creates ThreeYearApiService from the given Retrofit and calls signContract with
 * the stored parameter map.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearAgentSignContractApi extends BaseApi {

    private Map<String, String>    map;

    public ThreeYearAgentSignContractApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/rebate/agent/sign/contract");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).signContract(map);
    }
}
