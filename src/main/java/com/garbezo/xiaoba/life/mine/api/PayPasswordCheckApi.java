/*
 * Stores form parameters and, in getObservable, posts them through payPasswordCheck to verify a
 * pay password, exposing the reply as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PayPasswordCheckApi extends BaseApi {
    private Map<String, String> map;
    public PayPasswordCheckApi(Map<String, String> map) {
        this.map = map;
        setMethod("支付密码校验");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // The request path comes from the payPasswordCheck annotation, the simple pay password
        // check endpoint.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.payPasswordCheck(map);
    }
}
