/*
 * Request object for play-credits details: getObservable builds the EarningApiService proxy and
 * posts the stored field map through getPlayCreditsInfo. The caller's map itself is stored, so
 * entries changed before getObservable runs are the ones sent.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PlayCreditsInfoApi extends BaseApi {
    private Map<String, String> params;

    public PlayCreditsInfoApi(Map<String, String> params) {
        setMethod("coin/member/appCredits/playCreditsInfo");
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).getPlayCreditsInfo(params);
    }
}
