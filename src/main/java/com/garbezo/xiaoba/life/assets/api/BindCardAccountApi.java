/*
 * Creates a withdraw account by form-posting the caller's map to
 * finance-center/member/withdraw/account/create, through the service method named
 * bindWithdrawAccount.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindCardAccountApi extends BaseApi {
    private Map<String, Object> map;

    public BindCardAccountApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("finance-center/member/withdraw/account/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Returns the raw reply as an Observable string from a fresh service proxy.
        return retrofit.create(AssetsApiService.class).bindWithdrawAccount(map);
    }
}
