/*
 * Sends the hotel payment notice. The order id given to the constructor is posted as the single
 * form field "id" to hotel/member/order/pay/notice once getObservable is called with a Retrofit
 * instance.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 酒店支付结果回调
 */

public class HotelPayCallBackApi extends BaseApi {

    private String order_id;

    public HotelPayCallBackApi(String order_id) {
        this.order_id = order_id;
        setMethod("hotel/member/order/pay/notice");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .hotelPaySuccessCallBack(order_id);
    }
}
