/*
 * Needs no input: it sets the path "cms/v1/prv/feedback/category/get/all" and returns
 * MineApiService.getFeedBackCategory's string stream.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class FeedBackCategoryApi extends BaseApi{

    public FeedBackCategoryApi() {
        setMethod("cms/v1/prv/feedback/category/get/all");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getFeedBackCategory();
    }
}
