/*
 * Fetches user detail with a GET that takes no parameters, with the progress display turned off.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class UserInfoApi extends BaseApi {

    public UserInfoApi() {
        this.setMethod("member/member/user/detail");
        this.setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getUserInfo();
    }
}
