/*
 * Loads the order list, passing a caller-built parameter map straight to ApiService.getOrderList.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Describe:订单列表
 */

public class OrderOilListApi extends BaseRcApi {

    private Map<String, Object> params;

    /**
     * The map is kept by reference and read only when getObservable runs, so changes made to it
     * after construction are sent. Both progress flags are off.
     */
    public OrderOilListApi(Map<String, Object> maps) {
        setMethod("oil/member/order/list");
        this.params = maps;
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getOrderList(params);
    }
}
