/*
 * Submits bank card details for verification. The constructor keeps the parameter map and sets the
 * bind bank method path. getObservable builds the AssetsApiService.checkBindBank call with that
 * map and yields the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Submits a bank card for verification and binding.
 */
public class CheckBindBankApi extends BaseApi {

    private Map<String, Object> map;

    public CheckBindBankApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("member/member/member/auth/bindBank");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).checkBindBank(map);
    }
}
