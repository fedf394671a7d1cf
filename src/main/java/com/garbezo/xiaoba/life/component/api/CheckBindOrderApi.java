/*
 * Forwards an object map to ApiService.checkCheckBindOrder under its own method string, leaving
 * the progress flags at BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CheckBindOrderApi extends BaseApi {

    private Map<String,Object> map;

    /**
     * The orderNo parameter is the entire request map, kept by reference.
     */
    public CheckBindOrderApi(Map<String,Object> orderNo) {
        this.map = orderNo;
        setMethod("offorder/member/scan-code-orders/binduser");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).checkCheckBindOrder(map);
    }
}
