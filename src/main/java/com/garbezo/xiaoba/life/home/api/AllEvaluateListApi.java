/*
 * Fetches the evaluation list: the map given to the constructor is kept by reference, so later
 * edits by the caller are sent, and getObservable forwards it to HomeApiService.getEvaluateList.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AllEvaluateListApi extends BaseApi{
    private Map<String, String> map;
    public AllEvaluateListApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/index/evaluate/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getEvaluateList(map);
    }
}
