/*
 * Retrofit declarations for the cart, order, payment-channel, balance-payment and credits paths
 * used by this package's request classes. Each returns Observable<String>, so the Retrofit
 * instance passed to getObservable must carry an RxJava 2 call adapter and a converter producing
 * String. Methods marked @FormUrlEncoded send their arguments as an
 * application/x-www-form-urlencoded body.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopCartApiService {

    @POST("onorder/member/cart/list")
    Observable<String> getShopCartList();

    @FormUrlEncoded
    @POST("onorder/member/cart/select-change")
    Observable<String> updateCheckedState(@Field("cart_list") String cardIdsJson);

    @FormUrlEncoded
    @POST("onorder/member/cart/quantity-change")
    Observable<String> modifyCartNumber(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("onorder/member/cart/del-cart")
    Observable<String> deleteShopCartData(@Field("cart_ids[]")String[] ids);

    /**
     * Values are Objects; Retrofit turns each into text with its string converter, which by
     * default is toString.
     */
    @FormUrlEncoded
    @POST("order/member/order/create")
    Observable<String> submitOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("order/member/order/confirm")
    Observable<String> confirmOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pay/member/channel/list")
    Observable<String> getPayStyle(@FieldMap Map<String, String> map);

    /**
     * Same map shape as offorderBalancePay but a different path, so the caller must pick the
     * method matching the order type.
     */
    @FormUrlEncoded
    @POST("onorder/member/order/payment-by-balance")
    Observable<String> balancePay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("offorder/member/scan-code-orders/payment-by-balance")
    Observable<String> offorderBalancePay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/member/talent/buy/credits")
    Observable<String> expertIntegralPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCredits/playCreditsInfo")
    Observable<String> getMineAssetsInfo(@FieldMap Map<String, String> map);
}
