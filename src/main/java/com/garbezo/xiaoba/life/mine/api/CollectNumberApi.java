/*
 * Has no request fields: it sets the path "onshop/member/shop/favorite-count" and returns
 * MineApiService.getCollectNumber's string stream from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CollectNumberApi extends BaseApi {
    public CollectNumberApi() {
        setMethod("onshop/member/shop/favorite-count");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getCollectNumber();
    }

}
