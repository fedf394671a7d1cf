package com.garbezo.xiaoba.life.sharedpower.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 共享充电Service接口
 */

public interface SharedApiService {

    /**
     * 附近门店详情
     */
    @FormUrlEncoded
    @POST("shared-power/index/store/details")
    Observable<String> getNearbyStoresDetails(@FieldMap Map<String, Object> params);

    /**
     * 附近门店列表
     */
    @FormUrlEncoded
    @POST("shared-power/index/store/list")
    Observable<String> getNearbyStoresList(@FieldMap Map<String, Object> params);

    /**
     * 附近门店 只需要距离最近的 地理位置
     */
    @FormUrlEncoded
    @POST("shared-power/index/store/distance")
    Observable<String> getHomeLatlngList(@FieldMap Map<String, Object> params);

    /**
     * 是否显示首页小海报
     */
    @FormUrlEncoded
    @POST("shared-power/index/on-off")
    Observable<String> getPosterOnOff(@FieldMap Map<String, Object> params);

    /**
     * 首页-订单状态
     */
    @GET("shared-power/member/order/home/list")
    Observable<String> getHomeOrderStatus();

    /**
     * 生成充电订单
     */
    @FormUrlEncoded
    @POST("shared-power/member/order/create")
    Observable<String> getApplyForStart(@FieldMap Map<String, Object> params);

    /**
     * 生成充电订单确认
     */
    @FormUrlEncoded
    @POST("shared-power/member/credits/confirm")
    Observable<String> getNewOrderConfirm(@FieldMap Map<String, Object> params);

    /**
     * 查询事件循环直到充电宝弹出和投币
     */
    @GET("shared-power/index/event/loop/detail")
    Observable<String> getInquireDeviceOut(@QueryMap Map<String, Object> params);

    /**
     * 积分购买/订单确认
     */
    @GET("shared-power/member/order/confirm")
    Observable<String> getBuyPowerConfirm(@QueryMap Map<String, Object> params);

    /**
     * 充电方式选择，支付
     */
    @GET("shared-power/member/choose/payment/method")
    Observable<String> getBuyPowerMethod(@QueryMap Map<String, Object> params);

    /**
     * 押金余额购买
     */
    @GET("shared-power/member/buy/power/by/deposit")
    Observable<String> getBuyPowerDeposit(@QueryMap Map<String, Object> params);

    /**
     * 我的钱包-押金充值
     */
    @FormUrlEncoded
    @POST("shared-power/member/deposit/confirm")
    Observable<String> getDepositConfirm(@FieldMap Map<String, Object> params);

    /**
     * 我的钱包-押金列表页面
     */
    @FormUrlEncoded
    @POST("shared-power/member/deposit/list")
    Observable<String> getWalletDepositList(@FieldMap Map<String, Object> params);

    /**
     * 我的钱包-押金详情
     */
    @GET("shared-power/member/deposit/detail")
    Observable<String> getWalletDetails(@QueryMap Map<String, Object> params);

    /**
     * 我的钱包-押金退回
     */
    @GET("shared-power/member/deposit/refund")
    Observable<String> getWalletDepositReturn();

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("shared-power/member/order/list")
    Observable<String> getOrderList(@FieldMap Map<String, Object> params);

    /**
     * 查询订单状态
     */
    @GET("shared-power/member/check/order/status")
    Observable<String> getOrderStatus(@QueryMap Map<String, Object> params);

    /**
     * 充值押金支付取消
     */
    @GET("shared-power/member/deposit/order/close")
    Observable<String> getOrderCancel(@QueryMap Map<String, Object> params);

    /**
     * 删除订单
     */
    @GET("shared-power/member/order/delete")
    Observable<String> getOrderDelete(@QueryMap Map<String, Object> params);

    /**
     * 订单详情
     */
    @GET("shared-power/member/order/detail")
    Observable<String> getOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * 订单借出详情
     */
    @GET("shared-power/member/order/loan/detail")
    Observable<String> getOrderLending(@QueryMap Map<String, Object> params);

    /**
     * 申诉类型
     */
    @FormUrlEncoded
    @POST("shared-power/member/order/complaint")
    Observable<String> getAppealType(@FieldMap Map<String, Object> params);

    /**
     * 共享充电-提交申诉
     */
    @FormUrlEncoded
    @POST("shared-power/member/order/submit/complaint")
    Observable<String> getSubmitAppealTime(@Field("ordersn") String ordersn, @Field("type") int type, @Field("current_time") String current_time, @Field("image[]") String[] image_array);

}
