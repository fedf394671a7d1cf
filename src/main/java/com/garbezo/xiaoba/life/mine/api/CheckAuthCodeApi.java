/*
 * Keeps the caller's string map, sets the path "member/member/member/pay/password/check", and
 * sends that map through MineApiService.checkAuthCode when given a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CheckAuthCodeApi extends BaseApi {
    /**
     * Held by reference, so its contents at getObservable time are what get sent.
     */
    private Map<String, String> map;

    public CheckAuthCodeApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/pay/password/check");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).checkAuthCode(map);
    }
}
