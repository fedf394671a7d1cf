/*
 * Builds the create-feedback request, where the first constructor argument picks the variant and
 * the second becomes the type field. getObservable sends type, content and images to the same path
 * in both cases. Only module type 1 adds a fixed short_name through the optimization method, and
 * every other value sends plain feedback.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 创建反馈 api(外卖模块)
 */
public class TakeOutFeedbackApi extends BaseApi {
    private String type;
    private String content;
    private String[] images;
    private int mModuleType;//1:提交美团优化反馈,其余提交普通反馈

    public TakeOutFeedbackApi( int type, String mType, String content, String[] images) {
        mModuleType =  type;
        this.type = mType;
        this.content = content;
        this.images = images;
        setMethod("local-life/member/feedback");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        if(mModuleType == 1){
            return retrofit.create(TakeOutApiService.class).createMeituanOptimizationFeedBack(type,content,images, "MeiTuan");
        }else {
            return retrofit.create(TakeOutApiService.class).createFeedBack(type,content,images);
        }
    }

}
