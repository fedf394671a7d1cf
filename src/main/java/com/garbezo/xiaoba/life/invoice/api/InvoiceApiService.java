/*
 * Retrofit declarations for the invoice endpoints. Create, detail and update send form-encoded
 * field maps. History sends no body. Each one returns the raw response text as a String
 * Observable.
 */
package com.garbezo.xiaoba.life.invoice.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InvoiceApiService {


    /**
     * 提交申请发票信息
     *
     * type 1 个人发票 2 企业发票
     */
    @FormUrlEncoded
    @POST("fmis/member/invoice/create")
    Observable<String> getApplyInvoice(@FieldMap Map<String,Object> params);


    /**
     * 获取发票信息
     */
    @FormUrlEncoded
    @POST("fmis/member/invoice/detail ")
    Observable<String> getInvoiceDetail(@FieldMap Map<String,Object> params);


    /**
     * 更新发票订单
     */
    @FormUrlEncoded
    @POST("fmis/member/invoice/update")
    Observable<String> getInvoiceUpdate(@FieldMap Map<String, Object> params);


    /**
     * 发票历史纪录
     */
    @POST("fmis/member/invoice/history")
    Observable<String> getHistoryRecord();

}
