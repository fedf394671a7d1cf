/*
 * A parameterless request that issues the getIntegralTitle GET on the point-goods category-list
 * path, the same path string recorded through setMethod.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 积分头部菜单
 */
public class IntegralTitleApi extends BaseApi {

    public IntegralTitleApi() {


        setMethod("ongoods/index/point-goods/category-list");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getIntegralTitle();
    }


}
