/*
 * Wraps the query of whether an authorization is bound, sending the caller's parameter map through
 * getIsBindAuth on a ThreeMallApiService proxy built per call.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetIsBindAuthApi extends BaseApi {
    /**
     * The caller's map, stored as given.
     */
    private Map<String, String> map;

    public GetIsBindAuthApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/isBindAuth");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getIsBindAuth(map);
    }
}
