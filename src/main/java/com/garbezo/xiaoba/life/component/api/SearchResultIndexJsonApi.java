/*
 * Runs the index goods search. The body is a prebuilt OkHttp RequestBody that is passed unchanged
 * to searchGoodsIndex when getObservable runs.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class SearchResultIndexJsonApi extends BaseApi {

    /**
     * This field is package-private, so other classes in this package can read or replace the body
     * before getObservable is called.
     */
    RequestBody route;

    public SearchResultIndexJsonApi(RequestBody route) {
        this.route = route;
        setMethod("third-mall/index/search");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).searchGoodsIndex(route);
    }
}
