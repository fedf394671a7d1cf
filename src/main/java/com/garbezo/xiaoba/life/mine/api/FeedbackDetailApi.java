/*
 * Binds the caller's map to the path "cms/member/feedback/detail" and passes it to
 * MineApiService.getFeedbackDetail once a Retrofit instance is provided.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FeedbackDetailApi extends BaseApi {
    /**
     * Not copied, so later caller changes carry into the request.
     */
    private Map<String, String> map;

    public FeedbackDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("cms/member/feedback/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getFeedbackDetail(map);
    }

}
