/*
 * Cancels an order: getObservable posts the stored map as form fields to taxis/member/order/cancel
 * via TakeTaxiService, with both progress flags true.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//取消订单
public class OrderCancleApi extends BaseApi {
    private Map<String, Object> params;

    public OrderCancleApi(HashMap<String, Object> hashMap) {
        super();
        // Holds the caller's map itself; Retrofit turns its Object values into form field text.
        this.params=hashMap;
        setMethod("taxis/member/order/cancel");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).orderCancel(params);
    }
}
