/*
 * Declares the Retrofit form-POST endpoints of the group-buy module. Each BaseApi subclass in this
 * package except CancelGoodsReminderApi creates this interface from the Retrofit it is handed and
 * calls exactly one method with its stored map. Every declared method is reached by one of those
 * classes, so removing a method breaks its caller.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PinTuanApiService {

    /**
     * 拼团列表接口
     */
    @FormUrlEncoded
    @POST("activity/index/group/buying/list")
    Observable<String> buying_list(@FieldMap Map<String, String> map);
    /**
     * 拼团界面详情接口
     */
    @FormUrlEncoded
    @POST("activity/index/group/buying/detail")
    Observable<String> buyingDetail(@FieldMap Map<String, String> map);
    /**
     * 拼团界面删除订单接口
     */
    @FormUrlEncoded
    @POST("onorder/member/group/buying/delete/order")
    Observable<String> buyingDeleteOrderApi(@FieldMap Map<String, String> map);
    /**
     * 拼团订单详情接口
     */
    @FormUrlEncoded
    @POST("onorder/member/group/buying/order/detail")
    Observable<String> myPinTuanBuyingDetail(@FieldMap Map<String, String> map);
    /**
     * 活动提醒列表接口
     */
    @FormUrlEncoded
    @POST("activity/member/activity/reminder/list")
    Observable<String> reminderList(@FieldMap Map<String, String> map);
    /**
     * 取消提醒接口
     */
    @FormUrlEncoded
    @POST("activity/member/cancel/activity/reminder")
    Observable<String> cancelReminder(@FieldMap Map<String, String> map);
    /**
     * 我的拼团列表接口
     */
    @FormUrlEncoded
    @POST("onorder/member/group/buying/list")
    Observable<String> myBuyingDetail(@FieldMap Map<String, Object> map);
    /**
     * 拼团提醒接口
     */
    @FormUrlEncoded
    @POST("activity/member/create/activity/reminder")
    Observable<String> createReminder(@FieldMap Map<String, String> map);
    /**
     * 拼团重新发起拼团接口
     */
    @FormUrlEncoded
    @POST("onorder/member/group/buying/retry")
    Observable<String> rePinTuanApi(@FieldMap Map<String, String> map);
    /**
     * 商品提醒列表接口
     */
    @FormUrlEncoded
    @POST("activity/member/goods/reminder/list")
    Observable<String> goodsReminderRList(@FieldMap Map<String, String> map);
    /**
     * 售后详情页面
     */
    @FormUrlEncoded
    @POST("onorder/member/after/sale/detail")
    Observable<String> saleDetail(@FieldMap Map<String, String> map);

}
