/*
 * Wraps the rebate agent create-contract POST as a BaseApi request whose form fields are the map
 * given at construction.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearCreateHeTongApi extends BaseApi {
    /**
     * The map is kept by reference, not copied, so edits the caller makes before the request is
     * built are sent.
     */
    private Map<String ,String> map;

    public ThreeYearCreateHeTongApi(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/rebate/agent/create/contract");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).createContract(map);
    }
}
