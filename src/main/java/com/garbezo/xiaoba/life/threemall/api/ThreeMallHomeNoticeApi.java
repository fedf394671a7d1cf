/*
 * Describes the home-page popup notice request. Unlike the form posts around it, the stored map
 * goes out as query parameters of a GET through ThreeMallApiService.getHomeNotice.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallHomeNoticeApi extends BaseApi {
    private Map<String, String> map;

    public ThreeMallHomeNoticeApi(Map<String, String> map) {
        this.map = map;
        setMethod("cms-v2/index/notice/popup");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).getHomeNotice(map);
    }
}
