/*
 * Declares the Retrofit endpoints the image picker calls to fetch upload tokens and to post a new
 * avatar or an ID card image. Each method returns an Observable whose response body is typed as a
 * raw String.
 */
package com.garbezo.xiaoba.life.imagepicker.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL of whichever
 * Retrofit instance creates this interface.
 */
public interface ImageApiService {


    /**
     * 获取上传token
     */
    @FormUrlEncoded
    @POST("member/index/qiniu/auth")
    Observable<String> getQiNiuToken(@FieldMap Map<String, String> params);



    /**
     * 获取上传token
     */
    @FormUrlEncoded
    @POST("contract/member/file/update/token")
    Observable<String> getContractQiNiuToken(@FieldMap Map<String, String> params);


    /**
     * 获取上传token
     */
    @GET("life-moments/member/share-life/token")
    Observable<String> getLifeCircleQiNiuToken();


    /**
     *上传头像
     */
    @FormUrlEncoded
    @POST("member/member/member/head_pic/update")
    Observable<String> updateHeaderIcon(@FieldMap Map<String, String> photo_name);


    /**
     * 上传身份证
     */
    @FormUrlEncoded
    @POST("member/member/upload/card")
    Observable<String> uploadIdcardImage(@FieldMap Map<String, Object> map);

}
