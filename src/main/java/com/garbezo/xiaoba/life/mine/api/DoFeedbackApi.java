/*
 * Unlike the map-based classes, this one holds three separate values and the path
 * "cms/v1/prv/feedback/create", then passes them in order to MineApiService.createFeedBack.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class DoFeedbackApi extends BaseApi {
    private String feedbackId;
    private String content;
    /**
     * The caller's array is stored as is, so changes to its elements before the call reach the
     * request.
     */
    private String[] images;

    public DoFeedbackApi(String feedbackId, String content, String[] images) {
        this.feedbackId = feedbackId;
        this.content = content;
        this.images = images;

        setMethod("cms/v1/prv/feedback/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).createFeedBack(feedbackId, content, images);
    }
}
