/*
 * Takes no parameters: it sets the path "member/member/get/white/list" and returns
 * MineApiService.getWhiteList's string stream from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetWhiteListApi extends BaseApi {
    public GetWhiteListApi(){
        setMethod("member/member/get/white/list");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getWhiteList();
    }
}
