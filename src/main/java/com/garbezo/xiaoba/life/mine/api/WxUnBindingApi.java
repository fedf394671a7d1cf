/*
 * Wraps a call with no parameters: the constructor sets only the path, and getObservable calls
 * MineApiService.wxUnBinding on a proxy created from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class WxUnBindingApi extends BaseApi{

    public WxUnBindingApi() {
        setMethod("member/member/member/divide/wechat");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).wxUnBinding();
    }
}
