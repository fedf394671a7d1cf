/*
 * Declares three Retrofit form-encoded POST endpoints. Each one sends its map as form fields and
 * returns the response as an Observable of String, and the BaseApi wrappers in this package create
 * and call it.
 */
package com.garbezo.xiaoba.life.integral.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IntegralApiService {

    @FormUrlEncoded
    @POST("task/index/task/detail")
    Observable<String> getShareList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("task/member/task/share-goods")
    Observable<String> shareTask(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("ongoods/index/goods/search")
    Observable<String> searchGoods(@FieldMap Map<String, Object> params);
}
