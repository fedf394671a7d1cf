/*
 * Removes an oil card binding by sending an int id to ApiService.unbindCard.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:解绑油卡
 */

public class CardUnbindApi extends BaseRcApi {

    private int id;

    public CardUnbindApi(int id) {
        setMethod("oil/member/card/remove/binding");
        this.id = id;
    }

    /**
     * Unbinding is keyed by the int id form field, not by the card number string that binding
     * takes.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).unbindCard(id);
    }
}
