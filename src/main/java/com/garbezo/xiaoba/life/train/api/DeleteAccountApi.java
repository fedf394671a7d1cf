/*
 * Posts to third-train/member/official/delete with no fields, since deleteAccount takes no
 * parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//注销账号
public class DeleteAccountApi extends BaseApi{

    public DeleteAccountApi() {
        setMethod("third-train/member/official/delete");
    }

    /**
     * Each call builds a new TrainApiService proxy from the given Retrofit.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .deleteAccount();
    }
}
