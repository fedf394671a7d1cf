/*
 * Posts the stored string as the single form field cart_list via
 * ShopCartApiService.updateCheckedState, with setMethod naming the same select-change path.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class UpdateCheckedStateApi extends BaseApi {

    /**
     * Sent as-is, only URL-encoded, so the caller must already have built the JSON text.
     */
    private String cardIdsJson;

    public UpdateCheckedStateApi(String cardIdsJson) {
        this.cardIdsJson = cardIdsJson;
        setMethod("onorder/member/cart/select-change");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).updateCheckedState(cardIdsJson);
    }
}
