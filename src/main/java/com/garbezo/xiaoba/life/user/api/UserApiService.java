/*
 * Declares the user endpoints as a Retrofit interface; each BaseApi wrapper here builds a proxy of
 * it and calls one method, getting the raw response as an Observable of String.
 */
package com.garbezo.xiaoba.life.user.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApiService {

    @FormUrlEncoded
    @POST("member/index/oauth/token")
    Observable<String> doAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/index/member/phone/login")
    Observable<String> doIdentifyAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/index/member/register")
    Observable<String> doRegister(@FieldMap Map<String, String> map);

    /**
     * The only GET; both LoginApi and AlipayLoginApi call it.
     */
    @GET("member/member/user/detail")
    Observable<String> doLoginIn();

    @FormUrlEncoded
    @POST("member/index/member/phone/check")
    Observable<String> checkPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/index/member/password/find")
    Observable<String> findPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/index/member/password/find/validate")
    Observable<String> findPasswordVerify(@FieldMap Map<String, String> map);

    /**
     * These three POSTs take no parameters, so the caller adds no form fields.
     */
    @POST("member/member/rclound/token")
    Observable<String> getRcloudToken();

    @POST("member/member/clear/jpush/alias")
    Observable<String> loginOut();

    @POST("member/member/login/logout")
    Observable<String> loginOutXB();
}
