/*
 * Closes a deposit payment order that was cancelled. The params map is sent as GET query
 * parameters. The class extends BaseApi directly and sets no progress flag here.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 关闭押金支付订单
 */

public class OrderCancelApi extends BaseApi {

    private Map<String, Object> params;

    public OrderCancelApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getOrderCancel(params);
    }
}
