/*
 * Marks one bound oil card as the default by sending its int id to ApiService.setCardDefault.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe: 设置默认卡
 */

public class CardDefaultApi extends BaseRcApi {

    private int id;

    public CardDefaultApi(int id) {
        this.id = id;
    }

    /**
     * The id goes out as the id form field of card/default/card.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).setCardDefault(id);
    }
}
