/*
 * Finishes a third-party login without binding a phone number, posting the caller's map and
 * showing a progress display.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SkipBindPhoneApi extends BaseApi {
    private Map<String, String> map;


    public SkipBindPhoneApi(Map<String, String> map) {
        setMethod("member/index/member/authorization/jump/bind");//添加请求方法名
        this.map = map;
        // This request asks for a progress display, in the wrapped style, while the Alipay
        // requests turn it off.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(WxApiService.class).skipBindingPhone(map);

    }
}
