/*
 * Wraps the bound-authorization list request: the constructor registers its endpoint path, and
 * getObservable turns the given Retrofit into the parameterless getBindAuthList call.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class BindAuthListApi extends BaseApi {
    public BindAuthListApi() {
        setMethod("third-mall/member/bindAuthList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getBindAuthList();
    }
}
