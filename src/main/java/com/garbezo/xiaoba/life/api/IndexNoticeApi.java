/*
 * Requests the home-page notice: the constructor keeps the query parameters and records the method
 * path, and getObservable turns them into the matching Retrofit GET through MainApiService.
 */
package com.garbezo.xiaoba.life.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

/**
 * des :获取首页公告
 */
public class IndexNoticeApi extends BaseApi {
    private HashMap<String, String> map;

    public IndexNoticeApi(HashMap<String, String> map) {
        this.map = map;
        setMethod("cms/index/app-home-notice/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Each map entry becomes a key=value query parameter on the URL.
        return retrofit.create(MainApiService.class).getNoticeInfo(map);
    }
}
