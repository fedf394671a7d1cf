/*
 * Fetches the member's agent or identity status with a parameterless GET, recording the same path
 * on BaseApi that ApiService.authInfo requests.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取是否是经纪人或身份状态
 */

public class AuthInfoApi extends BaseApi {

    public AuthInfoApi() {
        this.setMethod("member/member/member/auth/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).authInfo();
    }
}
