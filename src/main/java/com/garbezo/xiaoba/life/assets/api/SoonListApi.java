/*
 * Requests the soonList records with no parameters: the constructor only sets the path, and
 * getObservable calls AssetsApiService.soonList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class SoonListApi extends BaseApi {


    public SoonListApi() {
        setMethod("finance-center/member/account/record/soonList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).soonList();
    }
}
