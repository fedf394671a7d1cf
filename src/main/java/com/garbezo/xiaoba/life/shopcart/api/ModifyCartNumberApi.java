/*
 * Posts the stored map to the cart quantity-change path via ShopCartApiService.modifyCartNumber,
 * and the setMethod string matches that @POST path exactly.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ModifyCartNumberApi extends BaseApi {

    /**
     * Every entry is sent as a form field, so the caller decides which keys the request carries.
     */
    private Map<String, String> map;

    public ModifyCartNumberApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/cart/quantity-change");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).modifyCartNumber(map);
    }
}
