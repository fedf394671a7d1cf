/*
 * Wraps one search-suggestion request. The constructor stores the form fields and records the
 * endpoint path, and getObservable hands them to the matching ThreeMallApiService method.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 说明：搜索建议 API
 */

public class SearchSuggestionApi extends BaseApi {
    private Map<String, String> map;
    public SearchSuggestionApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/searchSuggestion");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).getSearchSuggestion(map);
    }
}
