/*
 * Carries the form fields for the anchor user info request and, once getObservable is called,
 * posts them through LiveStreamApiService.anchorUserInfo.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 主播用户信息接口
 */
public class AnchorUserApi extends BaseApi {

    private Map<String, Object> map;

    public AnchorUserApi(Map<String, Object> map) {
        this.map = map;
        // This is the same path as the service's @POST annotation, so change both together.
        setMethod("onorder/index/im/counter");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LiveStreamApiService.class).anchorUserInfo(map);
    }
}
