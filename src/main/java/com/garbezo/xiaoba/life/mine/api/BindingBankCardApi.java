/*
 * Creates a withdraw account by forwarding the constructor's map to
 * MineApiService.bindingBankCard. The constructor sets the withdraw-account create path.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindingBankCardApi extends BaseApi {
    private Map<String, String> map;

    public BindingBankCardApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/withdraw/account/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).bindingBankCard(map);
    }
}
