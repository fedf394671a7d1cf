/*
 * A parameterless BaseApi request for getHomeCategoriesTotal. Besides recording the path, the
 * constructor sets both progress-related BaseApi flags to true, which no other wrapper here does.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * class: 获取首页的所有的类型
 */

public class HomeCategoryTotalApi extends BaseApi {

    public HomeCategoryTotalApi() {

        setMethod("ongoods/index/front/cate/app/all");
        setUseProgressWrapStyle(true);
        setShowProgress(true);

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHomeCategoriesTotal();
    }
}
