/*
 * Builds the exist-bill order request: the constructor stores the caller's string map and sets the
 * path, and getObservable forwards that map to AssetsApiService.orderExistBill.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderExistBillApi extends BaseApi {
    private Map<String, String> map;

    public OrderExistBillApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/order/exist-bill");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).orderExistBill(map);
    }
}
