/*
 * Needs no parameters. The constructor only sets the endpoint path, and getObservable asks
 * getSpikeActivityTime for the time slots, returning them as unparsed String text.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 分类秒杀活动的时间段
 */
public class SingleSpikeTitleApi extends BaseApi {

    public SingleSpikeTitleApi() {
        setMethod("activity/index/activity/get-miaosha-time");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getSpikeActivityTime();
    }
}
