/*
 * Loads the lending details of an order. The params map is sent as GET query parameters. The
 * constructor switches on the progress dialog but, unlike BaseSharedApi, leaves the wrap style
 * unset.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 订单借出详情
 */

public class OrderLendingApi extends BaseApi {

    private Map<String, Object> params;

    public OrderLendingApi(Map<String, Object> params) {
        this.params = params;
        setShowProgress(true);
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getOrderLending(params);
    }
}
