/*
 * Retrofit declarations for four form-encoded POST endpoints. Each one sends a field map and emits
 * the response as a String through an RxJava Observable.
 */
package com.garbezo.xiaoba.life.supermarket.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MarketApiService {

    /**
     * Both MarketGoodsListApi and MarketSearchGoodsApi call this search endpoint.
     */
    @FormUrlEncoded
    @POST("ongoods/index/goods/search")
    Observable<String> searchGoods(@FieldMap Map<String, Object> map);

    @Deprecated
    @FormUrlEncoded
    @POST("ongoods/index/self-goods/lovely-goods")
    Observable<String> getGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ongoods/index/self-goods-categorys/self-category-options")
    Observable<String> getCategoryOptions(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("activity/index/ad/get-self-second-index")
    Observable<String> getTwoMainData(@FieldMap Map<String, Object> map);
}
