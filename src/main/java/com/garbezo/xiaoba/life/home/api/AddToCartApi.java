/*
 * Add-to-cart request: keeps the caller's parameter map and registers the cart path through
 * setMethod, and getObservable builds a HomeApiService proxy from the given Retrofit and passes
 * the map to addToCart.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AddToCartApi extends BaseApi {
    private Map<String, String> map;

    public AddToCartApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/cart/add-cart");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).addToCart(map);
    }
}
