/*
 * Wraps the return-credits query: a fixed endpoint path is set in the constructor, and
 * getObservable returns the parameterless getAllReturnCredits observable from ThreeMallApiService.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetAllReturnCreditsApi extends BaseApi {
    public GetAllReturnCreditsApi() {
        setMethod("third-mall/member/is/all/return/credits");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getAllReturnCredits();
    }
}
