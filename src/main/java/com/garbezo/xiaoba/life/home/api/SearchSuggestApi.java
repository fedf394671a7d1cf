/*
 * Holds the parameter map for a suggestion lookup and sets its endpoint path in the constructor.
 * getObservable sends that map through searchSuggest and returns the raw reply text.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 搜索输入的匹配词
 */
public class SearchSuggestApi extends BaseApi {
    /**
     * This is the caller's own map, not a copy, and it is only read when getObservable runs.
     */
    private Map<String, String> map;

    public SearchSuggestApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/goods/suggest");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).searchSuggest(map);
    }
}
