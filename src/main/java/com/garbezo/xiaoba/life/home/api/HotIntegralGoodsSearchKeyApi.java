/*
 * Same shape as HotGoodsSearchKeyApi, but it calls getIntegralHotSearchWords, a GET on the
 * point-all variant of the hot-search-words path, with no parameters.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HotIntegralGoodsSearchKeyApi extends BaseApi {


    public HotIntegralGoodsSearchKeyApi() {
        setMethod("ongoods/index/config/hot-search-words/point-all/get");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getIntegralHotSearchWords();
    }
}
