/*
 * Retrofit interface for the live-stream endpoints. Each method posts its map as URL-encoded form
 * fields to a path relative to the Retrofit base URL, and each is declared to return an Observable
 * of String. Each request class in this package records the same path with setMethod and calls one
 * of these methods.
 */
package com.garbezo.xiaoba.life.livestream.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit throws IllegalArgumentException when a FieldMap is null or holds a null key or value,
 * so callers must leave such entries out.
 */
public interface LiveStreamApiService {
    /**
     * 拉流信息
     *
     */
    @FormUrlEncoded
    @POST("life-moments/member/live/get-stream-info")
    Observable<String> streamInfo(@FieldMap Map<String, Object> map);

    /**
     * 增加直播点击数
     *
     */
    @FormUrlEncoded
    @POST("life-moments/member/live/get-stream-addclick")
    Observable<String> raiseClickCount(@FieldMap Map<String, Object> map);

    /**
     * 上传封面图片
     *
     */
    @FormUrlEncoded
    @POST("life-moments/member/live/upload-cover-image")
    Observable<String> uploadCoverImage(@FieldMap Map<String, Object> map);


    /**
     * 直播间-点击商品列表接口
     *
     */
    @FormUrlEncoded
    @POST("life-moments/member/live/goods_list")
    Observable<String> getliveRoomGoodsList(@FieldMap Map<String, Object> map);

    /**
     * 点击商品列表 上报接口
     *
     */
    @FormUrlEncoded
    @POST("life-moments/member/click/goods/report")
    Observable<String> goodsReport(@FieldMap Map<String, Object> map);


    /**
     * 直播间内-主机端-设置商品讲解
     *
     */
    @FormUrlEncoded
    @POST("life-moments/member/live/set_introduce")
    Observable<String> changeTeachStatus(@FieldMap Map<String, Object> map);


    /**
     * 主播端用户信息接口
     *
     */
    @FormUrlEncoded
    @POST("onorder/index/im/counter")
    Observable<String> anchorUserInfo(@FieldMap Map<String, Object> map);


}
