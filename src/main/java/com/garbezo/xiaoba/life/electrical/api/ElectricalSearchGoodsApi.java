/*
 * Uses the same search endpoint as the goods list request but never shows a progress indicator;
 * getObservable sends the caller's map as form fields.
 */
package com.garbezo.xiaoba.life.electrical.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ElectricalSearchGoodsApi extends BaseApi {
    private Map<String, Object> map;

    public ElectricalSearchGoodsApi(Map<String, Object> map) {
        setMethod("ongoods/index/goods/search");
        setShowProgress(false);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ElectricalApiService.class).searchGoods(map);
    }
}
