/*
 * Creates a bank-card withdrawal account by posting the caller's map as form fields to the
 * withdraw-account creation path.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindingBankCardApi extends BaseApi{

    private Map<String, String> map;

    public BindingBankCardApi(Map<String, String> map) {
        this.map = map;
        // setShowProgress is not called, so the progress setting stays at whatever BaseApi holds
        // by default.
        setMethod("finance/member/withdraw/account/create");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // bindingWeiXin is the service method mapped to this same creation path.
        return retrofit.create(WxApiService.class).bindingWeiXin(map);

    }
}
