/*
 * Wraps the member goods search as a request. The constructor keeps the string parameter map and
 * the search path, and getObservable hands that map to ApiService.searchGoods.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SearchResultApi extends BaseApi {

    private Map<String, String> map;

    public SearchResultApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/search");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        // Retrofit.create builds a new ApiService implementation on each call. The map is read
        // here, not copied at construction, so any later edits to it are included.
        return retrofit.create(ApiService.class).searchGoods(map);
    }
}
