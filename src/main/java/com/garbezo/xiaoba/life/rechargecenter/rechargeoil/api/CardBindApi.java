/*
 * Request that binds an oil card, sending the stored card number and type to ApiService.bindCard
 * when the base class asks for its Observable.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:油卡绑定
 */

public class CardBindApi extends BaseRcApi {

    private String cardNumber;
    private int type;

    /**
     * The type is an int code of the kind that CardType defines, and it is stored unchecked.
     */
    public CardBindApi(String cardNumber, int type) {
        this.cardNumber = cardNumber;
        this.type = type;
        setMethod("油卡绑定");
    }

    /**
     * Creates the Retrofit service and sends card_number and type as form fields.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).bindCard(cardNumber, type);
    }
}
