/*
 * Builds a request with no parameters: the constructor sets the path and both progress flags from
 * one argument, and getObservable calls MineApiService.getUserInfo.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class UserInfoApi extends BaseApi {

    public UserInfoApi(boolean showLoading) {
        setMethod("member/member/user/detail");
        // A single argument drives both settings, so the two flags are either both on or both off.
        setShowProgress(showLoading);
        setUseProgressWrapStyle(showLoading);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getUserInfo();
    }
}
