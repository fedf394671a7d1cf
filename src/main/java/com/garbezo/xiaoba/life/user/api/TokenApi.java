/*
 * Wraps the OAuth token request: the constructor keeps the caller's map, records the endpoint path
 * and passes false to setShowProgress, and getObservable posts the map as form fields through
 * doAuth.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TokenApi extends BaseApi {

    private Map<String, String> map;

    public TokenApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/index/oauth/token");
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).doAuth(map);
    }
}
