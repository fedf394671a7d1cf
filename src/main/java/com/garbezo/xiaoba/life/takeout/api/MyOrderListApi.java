/*
 * Wraps the order list request. The constructor keeps the caller's map by reference and sets the
 * method path, and getObservable posts that map as form fields through
 * TakeOutApiService.getMyOrderList.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取我的订单列表 Api
 */
public class MyOrderListApi extends BaseApi {

    private Map<String, String> map;

    public MyOrderListApi(Map<String, String> map) {
        this.map = map;
        setMethod("local-life/member/order/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getMyOrderList(map);
    }
}
