/*
 * Declares the Retrofit endpoints for the home tab data, the splash ad and the home notice; each
 * emits the response as a String, and only the notice call takes query parameters.
 */
package com.garbezo.xiaoba.life.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;


public interface MainApiService {


    //获取首页tab数据
    @GET("member/index/life/circle/show")
    Observable<String> getTabData();

    //获取开屏广告
    @POST("adspace/index/get/open/ad")
    Observable<String> getAddData();

    //获取首页公告
    @GET("cms/index/app-home-notice/detail")
    Observable<String> getNoticeInfo(@QueryMap Map<String, String> map);




}
