/*
 * Forwards a string map to ApiService.shareSuccess; no progress setter is called, so BaseApi's
 * defaults decide the indicator.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CommonShareGoodsSuccessApi extends BaseApi {
    private Map<String,String> params;

    public CommonShareGoodsSuccessApi(Map<String, String> map) {
        this.params = map;
        // The method string is written as Unicode escapes rather than as a slash-separated path.
        setMethod("\u5206\u4eab\u514d\u8d39\u9886\u5546\u54c1");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).shareSuccess(this.params);
    }
}
