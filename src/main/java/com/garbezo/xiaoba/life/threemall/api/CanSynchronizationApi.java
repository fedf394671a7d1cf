/*
 * Wraps the check of whether synchronization is allowed: the endpoint path is set once at
 * construction, and getObservable returns the parameterless checkCanBeSynchronization call on
 * ThreeMallApiService.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CanSynchronizationApi extends BaseApi {
    public CanSynchronizationApi() {
        setMethod("third-mall/member/is/can/synchronization");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .checkCanBeSynchronization();
    }
}
