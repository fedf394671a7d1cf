/*
 * Takes no input: getObservable calls ApiService.payFunctionEntrance, and the constructor only
 * records the method string.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class FunctionEntranceApi extends BaseApi {
    public FunctionEntranceApi() {
        setMethod("member/member/my/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).payFunctionEntrance();
    }
}
