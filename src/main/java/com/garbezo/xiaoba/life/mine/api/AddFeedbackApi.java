/*
 * Request wrapper for a feedback reply. The constructor keeps the feedback id, the reply text and
 * the image array and sets the reply path. getObservable passes all three to
 * MineApiService.doAddAsk, and the response comes back as a string Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AddFeedbackApi extends BaseApi{

    private String id;

    private String content;

    private String[] reply_images;

    public AddFeedbackApi(String feedback_id,String content,String[] reply_images) {
        this.id = feedback_id;
        this.content = content;
        this.reply_images = reply_images;
        setMethod("cms/v1/prv/feedback/reply");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).doAddAsk(id,content,reply_images);
    }
}
