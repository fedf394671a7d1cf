/*
 * Checks payment for a flight order by posting the order id as the single form field id;
 * construction also asks BaseApi to show a progress indicator.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 飞机票订单支付检查
 */

public class AirOrderCheckApi extends BaseApi {

    private int order_id;

    public AirOrderCheckApi(int order_id) {
        this.setShowProgress(true);
        this.order_id = order_id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).orderAirMoneyCheck(order_id);
    }
}
