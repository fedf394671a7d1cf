/*
 * Deletes cart entries by posting the stored id array through
 * ShopCartApiService.deleteShopCartData when getObservable runs.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class DeleteCartGoodsApi extends BaseApi {

    /**
     * Assigned straight from the constructor argument, so this holds the caller's array itself,
     * not a copy.
     */
    private String[] ids;


    public DeleteCartGoodsApi(String[] array) {
        this.ids = array;
        setMethod("/onorder/v1/prv/cart/del-cart");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).deleteShopCartData(ids);
    }
}
