/*
 * Requests the member tags list with no parameters: the constructor only sets the path, and
 * getObservable calls getPTCoinTypeList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PinTuanCoinTypeApi extends BaseApi {

    public PinTuanCoinTypeApi(){
        setMethod("coin-center/member/member/tags");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getPTCoinTypeList();
    }
}
