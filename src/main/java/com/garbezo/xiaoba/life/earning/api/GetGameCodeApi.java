/*
 * Request object for the game-code call: getObservable builds the EarningApiService proxy from the
 * given Retrofit and posts the stored field map through getGameCode. The caller's map itself is
 * stored, so entries changed before getObservable runs are the ones sent.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetGameCodeApi extends BaseApi {
    private Map<String, String> params;

    public GetGameCodeApi(Map<String, String> params) {
        setMethod("game/member/recharge-game/sign/url-encryption");
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).getGameCode(params);
    }
}
