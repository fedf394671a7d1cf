/*
 * Loads the home page's order status with a parameterless GET. The constructor records the
 * matching endpoint path through setMethod and sets no progress flag.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 首页订单状态
 */

public class HomeOrderStatusApi extends BaseApi {

    public HomeOrderStatusApi() {
        setMethod("shared-power/member/order/home/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getHomeOrderStatus();
    }
}
