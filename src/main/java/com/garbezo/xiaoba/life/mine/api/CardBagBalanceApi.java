/*
 * Takes no parameters: the constructor sets the path "offshop/member/canteen/member-balance", and
 * getObservable returns MineApiService.getCardBagBalance's string stream.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CardBagBalanceApi extends BaseApi{

    public CardBagBalanceApi() {
        setMethod("offshop/member/canteen/member-balance");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getCardBagBalance();
    }
}
