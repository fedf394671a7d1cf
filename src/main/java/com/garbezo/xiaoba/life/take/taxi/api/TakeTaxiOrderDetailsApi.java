/*
 * Fetches an order's detail: getObservable posts the stored map as form fields to
 * taxis/member/order/mine/detail via TakeTaxiService, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//根据订单ID获取订单详情
public class TakeTaxiOrderDetailsApi extends BaseApi {
    private Map<String, Object> params;

    public TakeTaxiOrderDetailsApi(HashMap<String, Object> hashMap) {
        super();
        setMethod("taxis/member/order/mine/detail");
        // Kept by reference; the progress flags keep their defaults.
        this.params=hashMap;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).mineDetail(params);
    }
}
