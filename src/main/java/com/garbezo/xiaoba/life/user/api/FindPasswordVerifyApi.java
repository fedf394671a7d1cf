/*
 * Wraps the password-find validation request: the constructor keeps the caller's map and passes
 * true to setShowProgress, and getObservable posts the map as form fields to
 * member/index/member/password/find/validate.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FindPasswordVerifyApi extends BaseApi {

    private Map<String, String> map;

    public FindPasswordVerifyApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(true);
        setMethod("找回登录密码");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).findPasswordVerify(map);
    }
}
