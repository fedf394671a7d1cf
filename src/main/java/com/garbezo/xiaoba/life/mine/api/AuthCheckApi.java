/*
 * Sends an authentication check. It takes a map with Object values rather than strings, which
 * getObservable hands to MineApiService.authCheck after the constructor has set the check path.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AuthCheckApi extends BaseApi{
    private Map<String, Object> map;

    public AuthCheckApi(Map<String, Object> map) {
        this.map = map;
        setMethod("member/member/member/auth/check");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).authCheck(map);
    }
}
