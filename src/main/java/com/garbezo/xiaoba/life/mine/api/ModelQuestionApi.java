/*
 * Carries Object-valued form parameters and, in getObservable, posts them to fetch model customer
 * questions, returning the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ModelQuestionApi extends BaseApi {
    private Map<String, Object> mMap;

    public ModelQuestionApi(Map<String, Object> map) {
        mMap = map;
        setMethod("customer/index/customer/getModelQuestion");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        MineApiService service = retrofit.create(MineApiService.class);
        // Object values are turned into text by Retrofit before form encoding; a null value makes
        // Retrofit throw.
        return service.getModelQuestion(mMap);
    }
}
