/*
 * A parameterless request that fetches hot search words with the getHotSearchWords GET. It keeps
 * no state beyond the path recorded in its constructor.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HotGoodsSearchKeyApi extends BaseApi {


    public HotGoodsSearchKeyApi() {
        setMethod("ongoods/index/config/hot-search-words/get");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHotSearchWords();
    }
}
