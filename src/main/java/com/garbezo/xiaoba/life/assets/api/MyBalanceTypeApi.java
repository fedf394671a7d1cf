/*
 * Requests the balance type list with no parameters: the constructor only sets the path, and
 * getObservable calls getMyBalanceTypeList on a new AssetsApiService proxy.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MyBalanceTypeApi extends BaseApi {


    public MyBalanceTypeApi() {
        setMethod("finance/member/account/type/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyBalanceTypeList();
    }
}
