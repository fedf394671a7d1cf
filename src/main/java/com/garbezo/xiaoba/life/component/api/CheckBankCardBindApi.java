/*
 * Needs no input: getObservable calls ApiService.checkBankCardBind without arguments, and the
 * constructor requests a wrapped progress indicator for the call.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CheckBankCardBindApi extends BaseApi {

    public CheckBankCardBindApi() {
        setMethod("finance/member/withdraw/account/yzt");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).checkBankCardBind();
    }
}
