/*
 * Wraps the feedback list request. The constructor keeps the caller's map by reference and sets
 * the method path, and getObservable posts that map as form fields through
 * TakeOutApiService.getFeedbackList.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取反馈记录列表 api
 */
public class GetFeedbackListApi extends BaseApi {

    private Map<String, String> map;

    public GetFeedbackListApi(Map<String, String> map) {
        this.map = map;
        setMethod("local-life/member/feedback/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getFeedbackList(map);
    }
}
