/*
 * Wraps the feedback detail request. The constructor sets the method path and keeps the caller's
 * map by reference, and getObservable posts that map as form fields through
 * TakeOutApiService.getFeedbackDetail.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取反馈记录详情 api
 */
public class GetFeedbackDetailApi extends BaseApi {

    private Map<String, String> map;

    public GetFeedbackDetailApi(Map<String, String> map) {
        setMethod("local-life/member/feedback/detail");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getFeedbackDetail(map);
    }
}
