/*
 * Creates an order by posting the given RequestBody as it is; orderCreate declares JSON
 * Content-Type and Accept headers, so no form encoding applies.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * @描述 公共创建订单
 */
public class OrderCreateApi extends BaseApi {
    /**
     * Read only when getObservable runs, not at construction.
     */
    private RequestBody requestBody;

    public OrderCreateApi(RequestBody requestBody) {
        this.requestBody = requestBody;
        setMethod("order/member/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderCreate(requestBody);
    }
}
