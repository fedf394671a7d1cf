/*
 * Sends the caller's map as form fields through addNavigationAttention. NavAttentionCancelApi has
 * the same structure and differs only in path and in the interface method it calls.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class NavAttentionAddApi extends BaseApi {

    private Map<String, String>map;

    public NavAttentionAddApi(Map<String, String>map) {
        setMethod("member/member/nav/favorite");
        this.map=map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).addNavigationAttention(map);

    }
}
