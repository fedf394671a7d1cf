/*
 * Keeps the caller's map and posts it as form fields through getMoreNavList to
 * ongoods/index/nav/list. That path is distinct from the index-nav/list GET used by IndexNavApi.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *
 * 导航菜单看更多
 */

public class MoreNavListApi extends BaseApi {

    private Map<String, String> map;

    public MoreNavListApi(Map<String, String>map) {
        setMethod("ongoods/index/nav/list");
        this.map=map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getMoreNavList(map);
    }

}
