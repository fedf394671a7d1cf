/*
 * Wraps order deletion: the caller's parameter map is stored at construction and passed unchanged
 * to deleteOrder when getObservable builds the request.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteOrderApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public DeleteOrderApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/delete/order");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .deleteOrder(map);
    }
}
