/*
 * Wraps the WeChat login call: the caller's map is posted as form fields to the login path named
 * in setMethod.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 封装微信登录接口类
 */
public class WxLoginApi extends BaseApi {

    /**
     * Login form fields, held until getObservable builds the request.
     */
    private Map<String, String> map;

    public WxLoginApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/index/member/wechat/login");//添加请求方法名
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(WxApiService.class).wxLogin(map);
    }
}
