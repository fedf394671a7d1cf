/*
 * Retrofit endpoint declarations for the earning module. Each path is relative to the Retrofit
 * instance's base URL, and each method returns the raw response body as an RxJava Observable of
 * String. The form-encoded POSTs send every map entry as a form field, while the other calls send
 * no parameters.
 */
package com.garbezo.xiaoba.life.earning.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EarningApiService {

    @GET("member/member/get/sign/date/list")
    Observable<String> signInDaysList();

    @GET("task/member/task/list")
    Observable<String> getTaskList();

    /**
     * This POST has neither a form annotation nor body parameters, so it is sent without fields.
     */
    @POST("coin/member/appCredits/playCreditsList")
    Observable<String> getCreditsList();

    @POST("coin/member/appCredits/playCreditsInfo")
    @FormUrlEncoded
    Observable<String> getPlayCreditsInfo(@FieldMap Map<String, String> params);

    /**
     * 分享任务的信息
     */
    @POST("task/index/task/detail")
    @FormUrlEncoded
    Observable<String> getShareList(@FieldMap Map<String, String> params);

    /**
     * Retrofit turns each Object value into a string for the form and throws if the map holds a
     * null value.
     */
    @POST("task/member/task/share-goods")
    @FormUrlEncoded
    Observable<String> shareTask(@FieldMap Map<String, Object> params);

    @POST("game/member/recharge-game/sign/url-encryption")
    @FormUrlEncoded
    Observable<String> getGameSign(@FieldMap Map<String, String> params);

    @POST("game/member/credits-game/code/generate")
    @FormUrlEncoded
    Observable<String> getGameCode(@FieldMap Map<String, String> params);

    @POST("thirdad/member/short/video/config")
    Observable<String> shortVideoSwitch();

    @GET("task/member/task/new/list")
    Observable<String> taskAndGameList();
}
