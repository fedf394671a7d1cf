/*
 * Request wrapper for the order confirm step. It keeps the form map and the method path, and
 * getObservable creates the order service on the given Retrofit to post the map.
 */
package com.garbezo.xiaoba.life.browser.net.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderConfirmApi extends BaseApi {

    private Map<String, String> map;

    public OrderConfirmApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/confirm");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CarApiService.class).orderConfirm(map);
    }
}
