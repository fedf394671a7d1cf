/*
 * Picks one of four feedback-list endpoints from the module type and returns the matching
 * parameterless ThreeMallApiService call.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetFeedbackListApi extends BaseApi {
    // 0: mall, 1: utilities, 2: train, 3: tickets
    private int mModuleType;

    public GetFeedbackListApi(int moduleType) {
        mModuleType = moduleType;
        // Each branch's path pairs with the service method of the same branch in getObservable; a
        // type outside 0 to 3 leaves setMethod uncalled.
        if (mModuleType == 0) {
            setMethod("third-mall/member/feedback/list");
        } else if (mModuleType == 1) {
            setMethod("utilities/member/feedback/list");
        } else if (mModuleType == 2) {
            setMethod("third-train/member/feedback/list");
        } else if (mModuleType == 3) {
            setMethod("third-tickets/member/feedback/list");
        }
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        if (mModuleType == 0) {
            return retrofit.create(ThreeMallApiService.class)
                    .getFeedbackList();
        } else if (mModuleType == 1) {
            return retrofit.create(ThreeMallApiService.class)
                    .getLivingPaymentFeedbackList();
        } else if (mModuleType == 2) {
            return retrofit.create(ThreeMallApiService.class)
                    .getTrainTicketFeedbackList();
        } else if (mModuleType == 3) {
            return retrofit.create(ThreeMallApiService.class)
                    .getThirdTicketsFeedbackList();
        }
        // Fallback for any other type: for example, type 7 ends up on the mall list call, the same
        // as type 0.
        return retrofit.create(ThreeMallApiService.class)
                .getFeedbackList();
    }
}
