package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Describe:接口
 */

public interface ApiService {
    /**
     * 获取套餐列表
     */
    @POST("oil/member/combo/list")
    Observable<String> getComboList();

    /**
     * 根据套餐id获取商品列表
     */
    @FormUrlEncoded
    @POST("oil/member/goods/list")
    Observable<String> getGoodsList(@Field("combo_id") int comboId);

    /**
     * 根据会员id获取开关
     */
    @FormUrlEncoded
    @POST("oil/index/switch/on-off")
    Observable<String> getComboType(@Field("member_id") String memberId);

    /**
     * 油卡充值确认订单
     */
    @FormUrlEncoded
    @POST("oil/member/order/confirm")
    Observable<String> confirmOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("oil/member/order/create")
    Observable<String> createOrder(@FieldMap Map<String, Object> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("oil/member/order/cancel")
    Observable<String> cancelOrder(@Field("id") int order_id);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("oil/member/order/list")
    Observable<String> getOrderList(@FieldMap Map<String, Object> paramsMap);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("oil/member/order/detail")
    Observable<String> getOrderDetail(@Field("ordersn") String orderSn);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("oil/member/order/delete")
    Observable<String> deleteOrder(@Field("id") int order_id);

    /**
     * 支付时候确认实付金额
     **/
    @FormUrlEncoded
    @POST("oil/member/order/pay/check")
    Observable<String> confirmMoneyCheck(@Field("id") int id);

    /**
     * 支付提醒
     */
    @FormUrlEncoded
    @POST("oil/member/order/pay/notice")
    Observable<String> payNotice(@Field("id") int order_id);

    /**
     * (确认)付款
     */
    @FormUrlEncoded
    @POST("oil/member/order/confirm/payment")
    Observable<String> payOrder(@Field("id") int order_id);

    /**
     * (确认)收货
     */
    @FormUrlEncoded
    @POST("oil/member/order/confirm/goods")
    Observable<String> receiveGoods(@Field("ordersn") String orderSn);

    /**
     * 油卡绑定
     */
    @FormUrlEncoded
    @POST("oil/member/card/add")
    Observable<String> bindCard(@Field("card_number") String card_number, @Field("type") int type);

    /**
     * 油卡解绑
     */
    @FormUrlEncoded
    @POST("oil/member/card/remove/binding")
    Observable<String> unbindCard(@Field("id") int id);

    /**
     * 油卡列表
     */
    @FormUrlEncoded
    @POST("oil/member/card/list")
    Observable<String> getCardList(@Field("page") int page);

    /**
     * 设置默认卡
     */
    @FormUrlEncoded
    @POST("oil/member/card/default/card")
    Observable<String> setCardDefault(@Field("id") int id);

    /**
     * 获取年限
     */
    @POST("oil/member/card/fee")
    Observable<String> getCardFee();
}
