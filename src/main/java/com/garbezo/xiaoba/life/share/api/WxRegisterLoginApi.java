/*
 * Wraps the WeChat registration used when no local account exists, posting the caller's map as
 * form fields.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 封装本地没有帐号的时候，微信登录接口的注册类
 */
public class WxRegisterLoginApi extends BaseApi {

    /**
     * Registration form fields, held until getObservable sends them.
     */
    private Map<String, String> map;


    public WxRegisterLoginApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/index/member/wechat/register");//添加请求方法名
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(WxApiService.class).wxRegisterLogin(map);
    }
}
