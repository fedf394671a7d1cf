/*
 * Retrofit endpoints for the order confirm and create steps. Each posts the given map as
 * URL-encoded form fields and returns the raw response body as a String observable.
 */
package com.garbezo.xiaoba.life.browser.net.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarApiService {

    @FormUrlEncoded
    @POST("order/member/order/confirm")
    Observable<String> orderConfirm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/member/order/create")
    Observable<String> orderCreate(@FieldMap Map<String, String> map);
}
