/*
 * Wraps a single call: the constructor stores the map and sets the path, and getObservable
 * forwards that map to MineApiService.getRefundInfo.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RefundInfoApi extends BaseApi {

    /**
     * The reference is stored without a copy, so edits made before getObservable runs are
     * included.
     */
    private Map<String, String> map;

    public RefundInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/sale/show-sale");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getRefundInfo(map);
    }
}
