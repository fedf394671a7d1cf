/*
 * Builds one feedback submission whose endpoint depends on an integer module code: 0 for the mall,
 * 1 for utilities, 2 for train tickets and 3 for flight and hotel tickets. The constructor stores
 * the type, content and images and records the matching path. getObservable repeats the same
 * branch to pick the service method, so both if-chains must be edited together.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ThreeMallFeedbackApi extends BaseApi {


    /**
     * Kept so getObservable can repeat the constructor's choice. For example, 2 yields the
     * third-train path and createTrainTicketFeedBack.
     */
    private int mModuleType;
    private String type;
    private String content;
    private String[] images;

    public ThreeMallFeedbackApi(int moduleType, String type, String content, String[] images) {
        this.mModuleType = moduleType;
        this.type = type;
        this.content = content;
        this.images = images;
        if (moduleType == 0) {
            setMethod("third-mall/member/feedback");
        } else if (moduleType == 1) {
            setMethod("utilities/member/feedback");
        } else if (moduleType == 2) {
            setMethod("third-train/member/feedback");
        } else if (moduleType == 3) {
            setMethod("third-tickets/member/feedback");
        }
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        if (mModuleType == 0) {
            return retrofit.create(ThreeMallApiService.class).createFeedBack(type, content, images);
        } else if (mModuleType == 1) {
            return retrofit.create(ThreeMallApiService.class).createLivingPaymentFeedBack(type, content, images);
        } else if (mModuleType == 2) {
            return retrofit.create(ThreeMallApiService.class).createTrainTicketFeedBack(type, content, images);
        } else if (mModuleType == 3) {
            return retrofit.create(ThreeMallApiService.class).createThirdTicketsFeedBack(type, content, images);
        } else {
            // Any code other than 0 to 3, such as -1 or 4, posts to the mall feedback endpoint.
            return retrofit.create(ThreeMallApiService.class).createFeedBack(type, content, images);
        }
    }
}
