/*
 * Counterpart of NavAttentionAddApi. It stores the caller's map and posts it through
 * cancelNavigationAttention to member/member/nav/not/favorite, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class NavAttentionCancelApi extends BaseApi {

    private Map<String, String>map;

    public NavAttentionCancelApi(Map<String, String>map) {
        setMethod("member/member/nav/not/favorite");
        this.map=map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).cancelNavigationAttention(map);

    }
}
