/*
 * Retrofit interface for this module's endpoints. Each method returns an RxJava Observable of the
 * raw response body as a String, which callers then parse. Most methods are form-encoded POSTs
 * that take a field map or named fields. getNavList and getRuleConfiguration post no fields, and
 * getHomeNotice is a GET with query parameters. getNavList and getBuyVegetablesNavList share one
 * path, differing only in whether fields are sent. Both create-feedback methods also share one
 * path, and the second one adds a short_name field.
 */
package com.garbezo.xiaoba.life.takeout.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TakeOutApiService {
    /**猜你喜欢*/
    @FormUrlEncoded
    @POST("third-mall/member/guessLike")
    Observable<String> getGuessLike(@FieldMap Map<String,String> map);

    /**获取外卖 nav list*/
    @POST("local-life/member/nav/list")
    Observable<String> getNavList();

    /**创建反馈*/
    @FormUrlEncoded
    @POST("local-life/member/feedback")
    Observable<String> createFeedBack(@Field("type") String type, @Field("content") String content, @Field("img[]") String[] images);

    /**美团优化 创建反馈*/
    @FormUrlEncoded
    @POST("local-life/member/feedback")
    Observable<String> createMeituanOptimizationFeedBack(@Field("type") String type, @Field("content") String content, @Field("img[]") String[] images,@Field("short_name") String short_name);

    /**获取反馈记录列表*/
    @FormUrlEncoded
    @POST("local-life/member/feedback/list")
    Observable<String> getFeedbackList(@FieldMap Map<String,String> map);

    /**获取反馈记录详情*/
    @FormUrlEncoded
    @POST("local-life/member/feedback/detail")
    Observable<String> getFeedbackDetail(@FieldMap Map<String,String> map);

    /**获取我的订单列表数据*/
    @FormUrlEncoded
    @POST("local-life/member/order/list")
    Observable<String> getMyOrderList(@FieldMap Map<String,String> map);

    /**获取第三方页面地址*/
    @FormUrlEncoded
    @POST("local-life/member/get/url")
    Observable<String> getAddressUrl(@FieldMap Map<String,String> map);

    /**获取规则配置*/
    @POST("local-life/member/rule/jpg")
    Observable<String> getRuleConfiguration();

    /**首页公告信息*/
    @GET("cms-v2/index/notice/popup")
    Observable<String> getHomeNotice(@QueryMap Map<String,String> map);

    /**获取 买菜首页 导航列表*/
    @FormUrlEncoded
    @POST("local-life/member/nav/list")
    Observable<String> getBuyVegetablesNavList(@FieldMap Map<String,String> map);

    /**获取 买菜首页 公告信息*/
    @FormUrlEncoded
    @POST("local-life/member/notice")
    Observable<String> getBuyVegetablesHomeNotice(@FieldMap Map<String,String> map);
}
