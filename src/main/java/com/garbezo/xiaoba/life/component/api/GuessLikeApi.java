/*
 * Calls the member my_set endpoint for the guess-like setting: the constructor sets that path and
 * keeps the map, which getObservable hands to mySetguessLike on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GuessLikeApi extends BaseApi {

    private Map<String, Object> map;

    public GuessLikeApi(Map<String, Object> map) {
        super();
        setMethod("member/member/my_set");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).mySetguessLike(map);
    }
}
