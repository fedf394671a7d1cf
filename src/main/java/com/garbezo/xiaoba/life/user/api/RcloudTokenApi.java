/*
 * Wraps the parameterless POST to member/member/rclound/token: the constructor records that path
 * and passes false to setShowProgress, and getObservable calls getRcloudToken.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class RcloudTokenApi extends BaseApi {

    public RcloudTokenApi() {
        setMethod("member/member/rclound/token");
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).getRcloudToken();
    }
}
