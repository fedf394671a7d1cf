/*
 * Sets the path "order/member/order/delete" and later sends the stored map unchanged through
 * MineApiService.deleteOrder on the provided Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteOrderApi extends BaseApi {
    /**
     * The caller's map itself, read only when getObservable is invoked.
     */
    private Map<String, String> map;

    public DeleteOrderApi(Map<String, String> map) {
        this.map = map;

        setMethod("order/member/order/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).deleteOrder(map);
    }

}
