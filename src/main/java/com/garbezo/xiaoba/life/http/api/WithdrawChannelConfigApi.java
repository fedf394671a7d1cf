/*
 * Reads withdrawal channel information through a POST that takes no parameters, and returns the
 * response body as a string.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class WithdrawChannelConfigApi extends BaseApi {

    public WithdrawChannelConfigApi() {
        this.setMethod("pay/index/withdraw/channel/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getWithdrawChannelConfig();
    }
}
