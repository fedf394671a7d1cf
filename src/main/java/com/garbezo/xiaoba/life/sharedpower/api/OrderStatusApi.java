/*
 * Checks an order's status. The params map is sent as GET query parameters. The constructor sets
 * both the wrap style and the progress dialog itself, matching what BaseSharedApi would set.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 查询订单状态api
 */

public class OrderStatusApi extends BaseApi {

    private Map<String, Object> params;

    public OrderStatusApi(Map<String, Object> params) {
        this.params = params;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getOrderStatus(params);
    }
}
