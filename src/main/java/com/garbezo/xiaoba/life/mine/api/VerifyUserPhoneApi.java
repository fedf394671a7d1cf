/*
 * Wraps one call: the constructor stores the map and sets the check path, and getObservable
 * forwards that map to MineApiService.verifyUserPhone on a Retrofit-created proxy.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class VerifyUserPhoneApi extends BaseApi{

    /**
     * The caller's map is kept by reference, so it is read only when getObservable is invoked.
     */
    private Map<String, String> map;

    public VerifyUserPhoneApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/check/phone/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).verifyUserPhone(map);
    }
}
