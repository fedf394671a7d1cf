/*
 * Picks one of four feedback-detail endpoints by module type and returns the matching
 * ThreeMallApiService call, passing the caller's parameter map through unchanged.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetFeedbackDetailApi extends BaseApi {
    // 0: mall, 1: utilities, 2: train, 3: tickets
    private int mModuleType;
    /**
     * Query parameters, held by reference and sent to whichever detail call the module type
     * selects.
     */
    private Map<String, String> map;

    public GetFeedbackDetailApi(int moduleType, Map<String, String> map) {
        mModuleType = moduleType;
        // The path chosen in each branch pairs with the service method in the same branch of
        // getObservable, so the two chains must change together; a type outside 0 to 3 calls
        // setMethod not at all.
        if (mModuleType == 0) {
            setMethod("third-mall/member/feedback/detail");
        } else if (mModuleType == 1) {
            setMethod("utilities/member/feedback/detail");
        } else if (mModuleType == 2) {
            setMethod("third-train/member/feedback/detail");
        } else if (mModuleType == 3) {
            setMethod("third-tickets/member/feedback/detail");
        }
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        if (mModuleType == 0) {
            return retrofit.create(ThreeMallApiService.class)
                    .getFeedbackDetail(map);
        } else if (mModuleType == 1) {
            return retrofit.create(ThreeMallApiService.class)
                    .getLivingPaymentFeedbackDetail(map);
        } else if (mModuleType == 2) {
            return retrofit.create(ThreeMallApiService.class)
                    .getTrainTicketFeedbackDetail(map);
        } else if (mModuleType == 3) {
            return retrofit.create(ThreeMallApiService.class)
                    .getThirdTicketsFeedbackDetail(map);
        }
        // Reached for any type other than 0 to 3; for example, type 5 gets the mall detail call,
        // the same as type 0, though no path was set for it.
        return retrofit.create(ThreeMallApiService.class)
                .getFeedbackDetail(map);
    }
}
