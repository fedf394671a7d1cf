/*
 * Posts the stored map as form fields to member/member/talent/buy/credits through
 * ShopCartApiService.expertIntegralPay, and the setMethod string matches that @POST path.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ExpertIntegralPayApi extends BaseApi {

    private Map<String, String> map;

    public ExpertIntegralPayApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/talent/buy/credits");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // A service proxy is built from whatever Retrofit instance the caller passes, on each
        // call.
        return retrofit.create(ShopCartApiService.class).expertIntegralPay(map);
    }
}
