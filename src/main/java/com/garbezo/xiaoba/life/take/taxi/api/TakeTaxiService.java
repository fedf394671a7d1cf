/*
 * Declares the ride-hailing HTTP endpoints as a Retrofit interface. Each Api class in this package
 * calls retrofit.create on it and returns one method's Observable, which emits the response as a
 * String. Paths are relative and are resolved against the Retrofit base URL. Each method takes
 * either no arguments or one field map.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TakeTaxiService {

    //获取token
    @POST("taxis/member/check/getToken")
    Observable<String> getCheckToken();


    //人脸认证参数提交
    @FormUrlEncoded
    @POST("taxis/member/check/getResult")
    Observable<String> checkFaceForm(@FieldMap Map<String, String> params);



    //地图组件 获取城市集合
    @POST("taxis/index/taxis/city/list")
    Observable<String> cityList();

    //设置常用地址
    @FormUrlEncoded
    @POST("taxis/member/addr/create")
    Observable<String> addrCreate(@FieldMap Map<String, Object> params);


    //获取常用地址集合
    @POST("taxis/member/addr/get/list")
    Observable<String> getList();


    //获取首页参数设置（参数状态）
    @POST("taxis/index/taxis/setting")
    Observable<String> getIndexSetting();

    //获取机场信息
    @POST("taxis/member/order/get/airport")
    Observable<String> getAirportInfo();

    //获取航班信息
    @FormUrlEncoded
    @POST("taxis/member/order/get/flight")
    Observable<String> getFlightInfo(@FieldMap Map<String, String> params);


    //获取周边车辆
    @FormUrlEncoded
    @POST("taxis/member/order/get/near/driver")
    Observable<String> getNearbyCars(@FieldMap Map<String, String> params);


    //获取车型列表
    @FormUrlEncoded
    @POST("taxis/member/order/car/list")
    Observable<String> carList(@FieldMap Map<String, Object> params);


    //预估价格明细
    @FormUrlEncoded
    @POST("taxis/member/order/estimate/detail")
    Observable<String> estimateDetail(@FieldMap Map<String, Object> params);


    //呼叫车型
    @FormUrlEncoded
    @POST("taxis/member/order/call/on")
    Observable<String> callOn(@FieldMap Map<String, Object> params);


    //关闭订单
    @FormUrlEncoded
    @POST("taxis/member/order/cancel")
    Observable<String> orderCancel(@FieldMap Map<String, Object> params);

    //根据订单ID获取订单详情
    @FormUrlEncoded
    @POST("taxis/member/order/mine/detail")
    Observable<String> mineDetail(@FieldMap Map<String, Object> params);

    //获取未完成订单
    @POST("taxis/member/order/not/complete")
    Observable<String> notComplete();

    //获取取消费用详情
    @FormUrlEncoded
    @POST("taxis/member/order/mine/cancel/detail")
    Observable<String> getCancelFeeDetail(@FieldMap Map<String, String> params);

    //地图组件查询司机位置
    @FormUrlEncoded
    @POST("taxis/member/order/driver/addr")
    Observable<String> driverAddr(@FieldMap Map<String, Object> params);

    //投诉原因列表
    @POST("taxis/member/order/complaint/reasons/list")
    Observable<String> reasonsList();

    //提交投诉原因
    @FormUrlEncoded
    @POST("taxis/member/order/complaint")
    Observable<String> submitComplaintReason(@FieldMap Map<String, String> params);

    //获取返回积分接口
    @FormUrlEncoded
    @POST("taxis/member/order/get/credits")
    Observable<String> GetIntegralApi(@FieldMap Map<String, String> map);

    //获取认证详情
    @GET("member/member/member/auth/detail")
    Observable<String> getAuthDetail();
}
