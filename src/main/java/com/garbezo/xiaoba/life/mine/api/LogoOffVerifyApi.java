/*
 * Stores form parameters and later sends the account-cancellation verify POST through
 * MineApiService, exposing the raw reply as an Observable string.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogoOffVerifyApi extends BaseApi {
    private Map<String, String> mMap;
    public LogoOffVerifyApi(Map<String, String> map) {
        // The caller's map reference is kept as is, so entries added to it before getObservable
        // runs are sent too.
        mMap = map;
        setMethod("member/member/member/cancel/verify");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getLogoOffverify(mMap);
    }
}
