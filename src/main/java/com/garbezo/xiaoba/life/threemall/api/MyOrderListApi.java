/*
 * Wraps the order list request: the constructor keeps the caller's parameter map and registers the
 * path, and getObservable forwards it to getMyOrderList.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyOrderListApi extends BaseApi {
    /**
     * Stored as given.
     */
    private Map<String, String> map;

    public MyOrderListApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/myOrder");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getMyOrderList(map);
    }
}
