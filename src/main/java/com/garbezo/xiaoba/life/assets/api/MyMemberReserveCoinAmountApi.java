/*
 * Takes no parameters: the constructor only passes the memberReserveCoinAmount path to setMethod,
 * and getObservable calls AssetsApiService.getMyMemberReserveCoinAmountApi on a new Retrofit
 * proxy.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取成员保留贝币总账
 */

public class MyMemberReserveCoinAmountApi extends BaseApi {
    public MyMemberReserveCoinAmountApi() {
        setMethod("coin/member/appCoin/memberReserveCoinAmount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyMemberReserveCoinAmountApi();
    }
}
