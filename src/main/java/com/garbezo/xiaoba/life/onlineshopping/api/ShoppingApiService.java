/*
 * Declares the Retrofit endpoints for online shopping: Taobao goods search, rebate check, order
 * creation and order list, then JD account binding, goods search and listing, category lookup,
 * rebate check, link transfer, order creation and order list. Each call posts a form-encoded body
 * and returns an Observable of the raw response string, leaving parsing to the caller. The BaseApi
 * subclasses in this package get an implementation through Retrofit.create, and each of them calls
 * one of these methods.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods taking a FieldMap send every map entry as a form field, and Retrofit rejects a map
 * holding a null value; methods taking a single Field leave that field out when its value is null.
 */
public interface ShoppingApiService {

    /**
     * 淘宝商品搜索
     */
    @FormUrlEncoded
    @POST("taobao/member/goods/search/list")
    Observable<String> getTaobaoSearchGoodsList(@FieldMap Map<String,Object> options);

    /**
     * 淘宝返利检测
     * @param num_iid
     *              商品id
     */
    @FormUrlEncoded
    @POST("taobao/member/goods/check")
    Observable<String> getTaobaoCheckRebate(@Field("num_iid")String num_iid);

    /**
     * 淘宝创建订单
     */
    @FormUrlEncoded
    @POST("taobao/member/order/create")
    Observable<String> getTaobaoOrderCreate(@FieldMap Map<String ,Object> options);

    /**
     * 淘宝订单列表
     */
    @FormUrlEncoded
    @POST("jingdong/member/taobaoOrder/queryList")
    Observable<String> getTaobaoOrderList(@FieldMap Map<String,Object> options);


    /**==========================================================================================
     *
     * 京东
     */

    /**
     * 绑定京东接口
     */
    @FormUrlEncoded
    @POST("jingdong/member/bind")
    Observable<String> getJdBindMemberInfo(@FieldMap  Map<String,Object> options);


    /**
     * 京东商品搜索列表
     */
    @FormUrlEncoded
    @POST("jingdong/member/goods")
    Observable<String> getJingDongSearchGoodsList(@FieldMap  Map<String,Object> options);

    /**
     * 京东商品列表
     */
    @FormUrlEncoded
    @POST("jingdong/member/goodsList ")
    Observable<String> getJdGoodsList(@FieldMap  Map<String,Object> options);

    /**
     * 获取京东分类
     * @param status
     *              状态 1京选
     */
    @FormUrlEncoded
    @POST("jingdong/member/eliteIdList")
    Observable<String> getJdCategory(@Field("status")int status);

    /**
     * 京东返利检测
     */
    @FormUrlEncoded
    @POST("jingdong/member/isRebate")
    Observable<String> getJdIsRebate(@FieldMap  Map<String,Object> options);

    /**
     * 获取京东转链
     */
    @FormUrlEncoded
    @POST("jingdong/member/transfer")
    Observable<String> getJdTransferUrl(@FieldMap  Map<String,Object> options);

    /**
     * 京东创建订单
     */
    @FormUrlEncoded
    @POST("jingdong/member/order/create")
    Observable<String> getJingdongOrderCreate(@FieldMap  Map<String,Object> options);


    /**
     * 京东订单列表
     */
    @FormUrlEncoded
    @POST("jingdong/member/order")
    Observable<String> getJingdongOrderList(@FieldMap  Map<String,Object> options);


}
