/*
 * Fetches the bound withdrawal accounts. The constructor keeps the filter map and sets the binds
 * method path. getObservable builds the AssetsApiService.checkWithDraw call with that map,
 * emitting the account list as an unparsed response string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Loads the bound withdrawal accounts, filtered by the query parameters.
 */
public class CheckWithDrawApi extends BaseApi {

    private Map<String, Object> map;

    public CheckWithDrawApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("finance-center/member/withdraw/account/binds");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).checkWithDraw(map);
    }
}
