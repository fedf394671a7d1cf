/*
 * Looks up a phone number's member. The constructor stores the string map and the phone check
 * method path. getObservable builds the AssetsApiService.checkPhone call with that map, and the
 * reply arrives as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Looks up the member registered under a phone number.
 */
public class CheckPhoneApi extends BaseApi {

    private Map<String, String> map;

    public CheckPhoneApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("member/index/member/phone/check");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).checkPhone(map);
    }
}
