/*
 * A parameterless BaseApi request whose getObservable issues the getChannelNavList POST. The path
 * given to setMethod matches that endpoint's annotation, ongoods/index/chan/nav/list.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * class: 获取频道的导航标题
 */

public class HomeChannelNavListApi extends BaseApi {

    public HomeChannelNavListApi() {

        setMethod("ongoods/index/chan/nav/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getChannelNavList();
    }

}
