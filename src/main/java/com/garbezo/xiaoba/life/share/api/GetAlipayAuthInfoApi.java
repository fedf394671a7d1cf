/*
 * Fetches the authorization string that the Alipay SDK login needs, without a progress display.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetAlipayAuthInfoApi extends BaseApi {
    public GetAlipayAuthInfoApi() {
        setMethod("member/index/member/alipay/infoStr");
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Takes no input, so the POST carries no form body.
        return retrofit.create(WxApiService.class).getAlipayAuthInfo();
    }
}
