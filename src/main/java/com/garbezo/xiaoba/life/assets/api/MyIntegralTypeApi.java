/*
 * Requests the typeListNew credits types with no parameters. The constructor only sets the path,
 * and getObservable calls getMyIntegralTypeList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MyIntegralTypeApi extends BaseApi {

    public MyIntegralTypeApi(){
        this.setMethod("coin/member/appCredits/typeListNew");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyIntegralTypeList();
    }
}
