/*
 * Sets the path "member/member/member/auth" and turns on both progress flags in BaseApi, then
 * sends the stored map through MineApiService.complaintSubmission.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ComplaintSubmissionApi extends BaseApi {
    private Map<String, String> map;

    public ComplaintSubmissionApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/auth");
        // Both progress setters are called with true, unlike classes that leave the defaults.
        setShowProgress( true);
        setUseProgressWrapStyle( true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).complaintSubmission(map);
    }

}
