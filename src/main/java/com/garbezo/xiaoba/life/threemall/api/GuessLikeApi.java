/*
 * Wraps the guess-like recommendation request: the constructor keeps the parameter map and sets
 * the path, and getObservable forwards the map to getGuessLike.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GuessLikeApi extends BaseApi {
    /**
     * Caller's map, kept by reference.
     */
    private Map<String, String> map;

    public GuessLikeApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/guessLike");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getGuessLike(map);
    }
}
