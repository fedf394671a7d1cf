/*
 * Wraps the parameterless pay-order list request, returning getPayOrderList from a
 * ThreeMallApiService proxy built from the Retrofit passed to getObservable.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PayOrderListApi extends BaseApi {
    public PayOrderListApi() {
        setMethod("third-mall/member/playOrder");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getPayOrderList();
    }
}
