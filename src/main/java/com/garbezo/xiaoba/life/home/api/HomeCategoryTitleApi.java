/*
 * A BaseApi request without parameters that records its path and, in getObservable, issues the
 * parameterless getHomeCategories GET through a fresh Retrofit proxy.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HomeCategoryTitleApi extends BaseApi {
    public HomeCategoryTitleApi() {
        setMethod("onshop/index/shop/goods/category/children");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHomeCategories();
    }
}
