/*
 * Wraps the home notice popup request. The constructor parameter is named header, but
 * getObservable sends its entries as query parameters of a GET through
 * TakeOutApiService.getHomeNotice.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 首页公告接口
 */
public class GetHomeNoticeApi extends BaseApi {

    private Map<String, String> map;

    public GetHomeNoticeApi(Map<String, String> header) {
        this.map = header;
        setMethod("cms-v2/index/notice/popup");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getHomeNotice(map);
    }
}
