/*
 * Loads the cart list through ShopCartApiService.getShopCartList, sending no parameters and
 * leaving the progress display off.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ShopCartListApi extends BaseApi {



    public ShopCartListApi() {
        setMethod("onorder/member/cart/list");
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).getShopCartList();
    }
}
