/*
 * Wraps the order synchronization request: the path is set first, then the caller's parameter map
 * is kept and forwarded to synchronizationOrder by getObservable.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderSynchronizationApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public OrderSynchronizationApi(Map<String, String> map) {
        setMethod("third-mall/member/synchronization/my/order");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .synchronizationOrder(map);
    }
}
