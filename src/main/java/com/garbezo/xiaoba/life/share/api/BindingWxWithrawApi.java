/*
 * Creates a WeChat withdrawal account by posting the caller's map to the WeChat variant of the
 * withdraw-account creation path.
 */
package com.garbezo.xiaoba.life.share.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindingWxWithrawApi extends BaseApi {
    private Map<String, String> map;

    public BindingWxWithrawApi(Map<String, String> map) {
        this.map = map;
        // The path differs from the bank-card request only by its trailing segment, /wx.
        setMethod("finance/member/withdraw/account/create/wx");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(WxApiService.class).bindingWeiXinWithdraw(map);
    }
}
