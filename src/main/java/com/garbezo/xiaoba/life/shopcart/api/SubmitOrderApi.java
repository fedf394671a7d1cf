/*
 * Creates an order by posting the stored map to order/member/order/create via
 * ShopCartApiService.submitOrder, with the progress display on.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SubmitOrderApi extends BaseApi {

    /**
     * Typed Map<String, Object>, unlike the other request classes, because submitOrder takes
     * Object values.
     */
    private Map<String, Object> map;

    public SubmitOrderApi(Map<String, Object> map) {
        this.map = map;
        setMethod("order/member/order/create");
        setShowProgress(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).submitOrder(map);
    }
}
