/*
 * Request for evaluation statistics: the constructor keeps the caller's map and registers the
 * statistical path, and when getObservable runs it sends the map through
 * HomeApiService.getEvaluateCategoryNumber.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EvaluateTitleNumberApi extends BaseApi{
    private Map<String, String> map;
    public EvaluateTitleNumberApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/index/evaluate/statistical");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getEvaluateCategoryNumber(map);
    }
}
