/*
 * Request that takes no parameters: the constructor only registers the notice-list path, and
 * getObservable calls HomeApiService.getAnnouncementList with no arguments on a proxy built from
 * the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取平台公告通知接口
 */
public class AnnouncementListApi extends BaseApi {

    public AnnouncementListApi() {
        setMethod("cms/index/notice/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getAnnouncementList();
    }
}
