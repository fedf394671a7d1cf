/*
 * Wraps the add-interest request: the constructor stores the caller's parameter map and sets the
 * path, and getObservable sends that map through interestAdd.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class InterestAddApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public InterestAddApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/interestAdd");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .interestAdd(map);
    }
}
