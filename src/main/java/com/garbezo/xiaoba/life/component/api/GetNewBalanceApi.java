/*
 * Passes an object map to ApiService.getNewBalance, with no progress setter called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetNewBalanceApi extends BaseApi {

    /**
     * Being final, the reference cannot be swapped after construction, though the map's contents
     * can still change.
     */
    private final Map<String, Object> map;

    public GetNewBalanceApi(Map<String,Object> map) {
        this.map = map;
        setMethod("finance-center/member/account/info");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getNewBalance(map);
    }
}
