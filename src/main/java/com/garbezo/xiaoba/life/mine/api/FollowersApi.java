/*
 * Keeps the caller's map, sets the path "member/member/member/recommend/followers", and forwards
 * it through MineApiService.getFollowers on the Retrofit instance supplied.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FollowersApi extends BaseApi {
    /**
     * Held by reference rather than copied.
     */
    private Map<String, String> map;

    public FollowersApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/recommend/followers");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getFollowers(map);
    }

}
