/*
 * Loads the member's real-name verification details. It takes no parameters, sets the detail path
 * in the constructor, and calls MineApiService.authInfo.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 查看实名认证资料
 */
public class AuthInfoApi extends BaseApi{

    public AuthInfoApi() {
        setMethod("member/member/member/auth/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).authInfo();
    }
}
