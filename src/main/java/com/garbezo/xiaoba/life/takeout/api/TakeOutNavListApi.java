/*
 * Wraps the takeout nav list request, which takes no parameters. The constructor sets the method
 * path, and getObservable posts through TakeOutApiService.getNavList.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取 外卖首页 导航
 */
public class TakeOutNavListApi extends BaseApi {

    public TakeOutNavListApi(){
        setMethod("local-life/member/nav/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getNavList();
    }
}
