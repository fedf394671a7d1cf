/*
 * Declares the Retrofit endpoints for utility payment, each a POST whose response arrives as a raw
 * String inside an RxJava Observable. Methods that take a map are form-encoded and send each map
 * entry as a form field through @FieldMap. Methods without parameters send no fields and carry no
 * @FormUrlEncoded, which Retrofit accepts only when at least one field is present. Each Api class
 * in this package calls one method here and passes the same relative path to setMethod, so a path
 * change must be made in both places.
 */
package com.garbezo.xiaoba.life.payment.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paths are relative, so Retrofit resolves them against the base URL of whatever instance is
 * passed to each getObservable; parsing the String body is left to the callers.
 */
public interface LivingPaymentApiService {


    /**
     * 校验户号api
     */
    @FormUrlEncoded
    @POST("utilities/member/unit/query")
    Observable<String> paymentUnitList(@FieldMap Map<String, String> params);

    /**
     * 电力平台api
     */
    @FormUrlEncoded
    @POST("utilities/member/power")
    Observable<String> bynPowerList(@FieldMap Map<String, String> map);

    /**
     * 添加户号api
     */
    @FormUrlEncoded
    @POST("utilities/member/add/unit")
    Observable<String> addUnit(@FieldMap Map<String, String> map);

    /**
     * 删除户号api
     */
    @FormUrlEncoded
    @POST("utilities/member/unit/del")
    Observable<String> deleteUnit(@FieldMap Map<String, String> map);

    /**
     * 余额查询api
     */
    @FormUrlEncoded
    @POST("utilities/member/balance/query")
    Observable<String> getBalanceQuery(@FieldMap Map<String, String> map);

    /**
     * 订单列表api
     */
    @FormUrlEncoded
    @POST("utilities/member/order/list")
    Observable<String> getOrderList(@FieldMap Map<String, String> map);

    /**
     * 订单详情api
     */
    @FormUrlEncoded
    @POST("utilities/member/order/detail")
    Observable<String> getOrderDetail(@FieldMap Map<String, String> map);

    /**
     * 更新户号api
     */
    @FormUrlEncoded
    @POST("utilities/member/unit/update")
    Observable<String> updateUnit(@FieldMap Map<String, String> map);

    /**
     * 提醒设置列表
     */
    @POST("utilities/member/remind/setting/list")
    Observable<String> getRemindSettingList();

    /**
     * 提醒设置开关api
     */
    @FormUrlEncoded
    @POST("utilities/member/remind/setting/status")
    Observable<String> changeRemindSettingStatus(@FieldMap Map<String, String> map);

    /**
     * 首页的导航api
     */
    @POST("utilities/member/nav/list")
    Observable<String> getHomeNavList();

    /**
     * 缴费平台标题列表api
     */
    @POST("utilities/member/nav/platform/list")
    Observable<String> platformList();

    /**
     * 城市列表api
     */
    @POST("taxis/index/taxis/city/list")
    Observable<String> cityList();


    /**
     * 获取首页的户号api
     */
    @POST("utilities/member/unit/list")
    Observable<String> homeUnitList();


    /**
     * 首页tips
     */
    @POST("utilities/member/tips")
    Observable<String> homeUnitTips();

    /**
     * 首页的管理api
     */
    @POST("utilities/member/unit/manage/list")
    Observable<String> getManageList();


    /**
     * 户号查询api
     */
    @FormUrlEncoded
    @POST("utilities/member/unit/detail")
    Observable<String> queryUnit(@FieldMap Map<String, String> map);

    /**
     * 出具缴费单（订单生成api）
     */
    @FormUrlEncoded
    @POST("order/member/order/create")
    Observable<String> orderCreate(@FieldMap Map<String, String> map);

    /**
     * 确认缴费单
     */
    @FormUrlEncoded
    @POST("order/member/order/confirm")
    Observable<String> orderConfirm(@FieldMap Map<String, String> map);



    /**
     * 退款api
     */
    @FormUrlEncoded
    @POST("utilities/staff/refund")
    Observable<String> staffRefund(@FieldMap Map<String, String> map);
}
