/*
 * Binds a WeChat account to the member by posting the caller's map as form fields to the WeChat
 * bind path.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WxBindApi extends BaseApi {


    /**
     * Form fields for the bind call, posted unchanged by getObservable.
     */
    private Map<String, String> map;

    public WxBindApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/bin/wechat");//添加请求方法名

    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(WxApiService.class).wxBind(map);
    }
}
