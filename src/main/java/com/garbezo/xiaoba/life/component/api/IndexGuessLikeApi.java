/*
 * Fetches the home page guess-like goods: the string map given to the constructor is kept with the
 * guess-like path and handed by getObservable to indexGuessLike on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class IndexGuessLikeApi extends BaseApi {

    private Map<String, String> map;

    public IndexGuessLikeApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("ongoods/index/goods/guess-like");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).indexGuessLike(map);
    }
}
