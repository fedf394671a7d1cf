/*
 * Requests the coin type list without parameters: only the path is set, and getObservable calls
 * getMyCoinTypeList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MyCoinTypeApi extends BaseApi {


    public MyCoinTypeApi() {
        setMethod("coin/member/appCoin/typeList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyCoinTypeList();
    }
}
