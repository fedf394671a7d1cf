/*
 * Requests third-train/member/official/detail with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//账号详情
public class OfficialDetailApi extends BaseApi{

    public OfficialDetailApi() {
        setMethod("third-train/member/official/detail");
    }

    /**
     * Builds the TrainApiService proxy from the supplied Retrofit and returns its
     * queryOfficialDetail call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .queryOfficialDetail();
    }
}
