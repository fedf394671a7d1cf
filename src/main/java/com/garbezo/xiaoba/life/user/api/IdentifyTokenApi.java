/*
 * Wraps the phone-login request: the constructor keeps the caller's map and records the endpoint
 * path, and getObservable later posts that map's entries as form fields through doIdentifyAuth.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class IdentifyTokenApi extends BaseApi {

    private Map<String, String> map;

    public IdentifyTokenApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/index/member/phone/login");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).doIdentifyAuth(map);
    }
}
