/*
 * Sends the order-confirm request: the stored map becomes the form fields of
 * ShopCartApiService.confirmOrder when getObservable runs, and the string given to setMethod is
 * the same path as that call's @POST.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConfirmOrderApi extends BaseApi {

    private Map<String, String> map;

    public ConfirmOrderApi(Map<String, String> map) {
        this.map = map;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod("order/member/order/confirm");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).confirmOrder(map);
    }
}
