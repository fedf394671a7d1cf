/*
 * Builds the Alipay login request: the caller's map is posted as form fields to the login path,
 * with no progress display.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AlipayLoginApi extends BaseApi {
    private Map<String, String> map;

    public AlipayLoginApi(Map<String, String> map) {
        setMethod("member/index/member/alipay/login");
        this.map = map;
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Returns the Observable without subscribing; nothing is sent until the BaseApi machinery
        // subscribes to it.
        return retrofit.create(WxApiService.class).alipayLogin(map);
    }
}
