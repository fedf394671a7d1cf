/*
 * Takes no parameters: the constructor registers the get-live-streams path, and getObservable
 * calls HomeApiService.getLiveStreamsApi without arguments on a new proxy from the given Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取直播流接口
 */
public class GetLiveStreamsApi extends BaseApi {
    public GetLiveStreamsApi() {
        setMethod("life-moments/member/live/get-live-streams");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getLiveStreamsApi();
    }
}
