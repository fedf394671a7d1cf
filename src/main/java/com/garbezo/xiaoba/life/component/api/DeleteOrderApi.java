/*
 * Forwards the stored object map to ApiService.orderDelete; no progress setter is called, so
 * BaseApi's defaults govern the indicator.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteOrderApi extends BaseApi {

    private Map<String,Object> map;

    public DeleteOrderApi(Map<String,Object> map) {
        this.map = map;
        setMethod("order/member/order/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderDelete(map);
    }
}
