/*
 * Requests the JD category list for one status code, showing a wrapped progress indicator while it
 * loads.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 京东分类
 */

public class ShoppingCategoryApi extends BaseApi {

    private int status;

    /**
     * The type argument is sent unchanged as the status form field.
     */
    public ShoppingCategoryApi(int type){
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        this.status = type;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getJdCategory(status);
    }
}
