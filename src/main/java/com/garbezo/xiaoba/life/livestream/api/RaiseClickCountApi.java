/*
 * Request object for the stream add-click endpoint: getObservable posts the map as form fields
 * through LiveStreamApiService.raiseClickCount.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 增加直播点击数接口
 */
public class RaiseClickCountApi extends BaseApi {

    private Map<String, Object> map;

    public RaiseClickCountApi(Map<String, Object> map) {
        this.map = map;
        // This path must match the @POST path on raiseClickCount.
        setMethod("life-moments/member/live/get-stream-addclick");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LiveStreamApiService.class).raiseClickCount(map);
    }
}
