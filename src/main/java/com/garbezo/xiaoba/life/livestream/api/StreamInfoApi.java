/*
 * Request object for the stream info endpoint: the map is sent as form fields through
 * LiveStreamApiService.streamInfo when getObservable is called.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 获取直播流信息接口
 */
public class StreamInfoApi extends BaseApi {

    /**
     * Held by reference, not copied.
     */
    private Map<String, Object> map;

    public StreamInfoApi(Map<String, Object> map) {
        this.map = map;
        setMethod("life-moments/member/live/get-stream-info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LiveStreamApiService.class).streamInfo(map);
    }
}
