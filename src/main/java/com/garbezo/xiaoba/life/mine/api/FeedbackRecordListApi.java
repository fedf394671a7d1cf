/*
 * Stores the caller's map with the path "cms/member/feedback/get/list" and sends it through
 * MineApiService.feedbackRecordList when getObservable is called.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FeedbackRecordListApi extends BaseApi{
    /**
     * The caller's own map, read only when the request is built.
     */
    private Map<String, String> map;

    public FeedbackRecordListApi(Map<String, String> map) {
        this.map = map;
        setMethod("cms/member/feedback/get/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).feedbackRecordList(map);
    }
}
