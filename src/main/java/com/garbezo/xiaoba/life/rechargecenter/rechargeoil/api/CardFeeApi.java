/*
 * Fetches the card fee through ApiService.getCardFee. The call takes no parameters.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe: 获取年限
 */

public class CardFeeApi extends BaseRcApi {

    /**
     * With no arguments to store, the constructor only sets the method path and turns the progress
     * flag off.
     */
    public CardFeeApi() {
        setMethod("oil/member/card/fee");
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCardFee();
    }
}
