/*
 * Retrofit declarations for the offline store and order endpoints. Each method returns the raw
 * response body as an Observable<String>, and the request classes in this package obtain them
 * through retrofit.create. GET methods put their parameters in the query string, while
 * FormUrlEncoded POST methods send them as a form body.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OffineApiService {
    @GET("offshop/index/shop-category/list")
    Observable<String> getStoreCategory();

    /**
     * FormUrlEncoded is required for FieldMap; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("offshop/index/shop/search")
    Observable<String> getStoreSearchList(@FieldMap Map<String, Object> params);

    /**
     * QueryMap appends every map entry as a query parameter, so the caller's keys are sent exactly
     * as given.
     */
    @GET("offshop/index/shop/detail")
    Observable<String> getStoreDetails(@QueryMap Map<String, Object> params);
    @GET("offshop/index/shop-image/list")
    Observable<String> getStorePhotos(@QueryMap Map<String, Object> params);
    /**
     * shop_id is sent as a query parameter; follow, unfollow and follow-status each take only this
     * id.
     */
    @GET("offshop/member/shop/follow")
    Observable<String> getStoreCollect(@Query("shop_id") int id);
    @GET("offshop/member/shop/unfollow")
    Observable<String> getCancelStoreCollect(@Query("shop_id") int id);

    @GET("offshop/member/shop/user-follow-status")
    Observable<String> getInitStoreCollect(@Query("shop_id") int id);

    @GET("offorder/member/declaration-order/list")
    Observable<String> getOrderDeclList(@QueryMap Map<String, Object> params);

    @GET("offorder/member/declaration-order/detail")
    Observable<String> getOrderDeclDetails(@Query("id") int id);


    @FormUrlEncoded
    @POST("offorder/member/scan-code-orders/list")
    Observable<String> getOrderScanList(@FieldMap Map<String, Object> params);


    /**
     * Sends a single order_id form field, unlike the list call, which takes a whole map.
     */
    @FormUrlEncoded
    @POST("offorder/member/scan-code-orders/detail")
    Observable<String> getOrderScanDetails(@Field("order_id") int id);

    /**
     * Create and confirm both take the same form-map shape under the order path.
     */
    @FormUrlEncoded
    @POST("order/member/order/create")
    Observable<String> getOrderCreate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("order/member/order/confirm")
    Observable<String> getOrderConfirm(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("microshop/index/machine/aisle/payment/detail")
    Observable<String> getMachineScanDetails(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("offshop/member/canteen/membership-card/consume")
    Observable<String> getMemberShipCardConsume(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("offorder/member/scan-code-orders/confirm")
    Observable<String> getScanOrderConfirm(@FieldMap Map<String, Object> params);

    @GET("platformsys/index/areas/list")
    Observable<String> getAddressData();

}
