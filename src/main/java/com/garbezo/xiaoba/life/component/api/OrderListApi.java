/*
 * Loads an order list; a single showProgress argument sets both setShowProgress and
 * setUseProgressWrapStyle, so one value controls both, and getObservable passes the stored map to
 * orderList on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderListApi extends BaseApi {

    private Map<String, Object> map;

    public OrderListApi(Map<String, Object> map, boolean showProgress) {
        super();
        this.map = map;
        setShowProgress(showProgress);
        setUseProgressWrapStyle(showProgress);
        setMethod("三方订单列表");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderList(map);
    }
}
