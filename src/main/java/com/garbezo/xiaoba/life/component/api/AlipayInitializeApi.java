/*
 * Starts Alipay real-name verification by posting the caller's map as form fields to the face
 * alipayInitialize endpoint, whose path the constructor also records on BaseApi.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 支付宝实名认证初始化
 */

public class AlipayInitializeApi extends BaseApi {

    private Map<String, Object> map;

    public AlipayInitializeApi(Map<String, Object> map) {
        this.map = map;
        this.setMethod("member/member/face/alipayInitialize");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getAlipayInitialize(map);
    }
}
