/*
 * Fetches the member's payment account info with no parameters by calling
 * MineApiService.getAlipayInfo. The constructor only sets the info path.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取支付宝账号信息
 */
public class AlipayInfoApi extends BaseApi {
    public AlipayInfoApi() {
        setMethod("pay/member/alipay/member/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getAlipayInfo();
    }
}
