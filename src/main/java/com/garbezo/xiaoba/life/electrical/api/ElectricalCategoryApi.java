/*
 * Request for the self-operated category options: it sets the endpoint path, turns the progress
 * indicator off, and getObservable posts the stored map as form fields through the Retrofit
 * service.
 */
package com.garbezo.xiaoba.life.electrical.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ElectricalCategoryApi extends BaseApi {
    private Map<String, Object> map;

    public ElectricalCategoryApi(Map<String, Object> map) {
        setMethod("ongoods/index/self-goods-categorys/self-category-options");
        setShowProgress(false);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ElectricalApiService.class).getCategoryOptions(map);
    }
}
