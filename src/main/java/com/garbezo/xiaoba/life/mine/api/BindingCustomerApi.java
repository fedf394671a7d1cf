/*
 * Forwards the caller's string map to MineApiService.bindingCustomer when getObservable is called.
 * Before that, the constructor sets the method value passed to setMethod.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindingCustomerApi extends BaseApi{
    private Map<String, String> map;

    public BindingCustomerApi(Map<String, String> map) {
        this.map = map;
        setMethod("绑定个人存管银行卡");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).bindingCustomer(map);
    }
}
