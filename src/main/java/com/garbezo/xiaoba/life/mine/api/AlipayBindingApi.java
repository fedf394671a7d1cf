/*
 * Request wrapper for binding a payment account. The caller's map is stored and the create path
 * set, and getObservable then passes the map to MineApiService.alipayBinding.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 绑定支付宝
 */
public class AlipayBindingApi extends BaseApi {
    private Map<String, String> map;

    public AlipayBindingApi(Map<String, String> map) {
        this.map = map;
        setMethod("payouter/v1/alipay/member/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).alipayBinding(map);
    }
}
