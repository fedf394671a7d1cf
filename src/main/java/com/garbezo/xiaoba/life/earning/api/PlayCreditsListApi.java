/*
 * Request object for the play-credits list: getObservable builds the EarningApiService proxy and
 * sends a POST with no parameters, returning the raw body as a String stream.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PlayCreditsListApi extends BaseApi {
    public PlayCreditsListApi() {
        setMethod("coin/member/appCredits/playCreditsList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).getCreditsList();
    }
}
