/*
 * Binds a bank card for withdrawals by form-posting the caller's map to
 * finance-center/member/withdraw/account/bindBank, and returns the reply as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindBankApi extends BaseApi {
    private Map<String, Object> map;

    public BindBankApi(Map<String, Object> map) {
        super();
        // Object values become text via Retrofit's string converter, which is toString() by
        // default.
        this.map = map;
        setMethod("finance-center/member/withdraw/account/bindBank");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).bindBank(map);
    }
}
