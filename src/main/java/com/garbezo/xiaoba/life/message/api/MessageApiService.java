/*
 * Declares the message module's HTTP endpoints for Retrofit. Every call returns the raw response
 * body as a String Observable, and each Api class in this package creates the service and calls
 * one of its methods.
 */
package com.garbezo.xiaoba.life.message.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApiService {

    /**
     * 系统消息列表
     *
     * @param page     当前页
     * @param pagesize 每页条数
     * @return
     */
    @FormUrlEncoded
    @POST("cms/member/system/message/get/list")
    Observable<String> getSystemMessage(@Field("page") int page, @Field("pageSize") int pagesize);

    /**
     * cms/v1/prv/system/message/detail?id=x
     * 系统消息详情
     *
     * @param id 系统消息id
     * @return
     */
    @GET("cms/v1/prv/system/message/detail")
    Observable<String> getSystemDetails(@Query("id") int id);


    /**
     * 资产变更消息列表
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("pushmsg/member/property/list")
    Observable<String> getPropertyList(@FieldMap Map<String, String> map);

    /**
     * Sends no form fields, so it carries no FormUrlEncoded mark and the POST goes out with an
     * empty body.
     */
    @POST("onorder/member/order/get-no-read-logistics")
    Observable<String> getLogisticsUnRead();

    @FormUrlEncoded
    @POST("onorder/member/order/logistics-list")
    Observable<String> getLogisticsList(@FieldMap Map<String, String> map);
}
