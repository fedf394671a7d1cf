/*
 * Loads the details of one charging order. The params map is sent as GET query parameters. The
 * class extends BaseApi directly and sets no progress flag in its constructor.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 充电详情
 */

public class OrderDetailsApi extends BaseApi {

    private Map<String, Object> params;

    public OrderDetailsApi(Map<String, Object> params) {
        this.params = params;
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getOrderDetails(params);
    }
}
