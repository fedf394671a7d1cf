/*
 * Stores form parameters and, in getObservable, posts them through openAccount to save a
 * withdrawal user, exposing the reply as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OpenAccountApi extends BaseApi {
    private Map<String, String> map;
    public OpenAccountApi(Map<String, String> map) {
        this.map = map;
        setMethod("开通存管用户");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // The request path comes from the openAccount annotation,
        // finance/member/withdraw/user/save.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.openAccount(map);
    }
}
