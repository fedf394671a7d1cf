/*
 * Stores the caller's map, turns the progress display off, sets the path
 * "member/member/edit_my_set", and sends the map through MineApiService.getEditMySet.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GuessLikeSetApi extends BaseApi {
    private Map<String, String> map;

    public GuessLikeSetApi(Map<String, String> map) {
        this.map = map;

        // Explicitly false, so BaseApi is told not to show progress for this request.
        setShowProgress(false);
        setMethod("member/member/edit_my_set");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getEditMySet(map);
    }

}
