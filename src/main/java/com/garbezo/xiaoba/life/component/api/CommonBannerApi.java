/*
 * Passes the parameter map to ApiService.getBanner, with the progress indicator explicitly
 * switched off for this request.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CommonBannerApi extends BaseApi {
    private Map<String,Object> params;

    public CommonBannerApi(Map<String, Object> map) {
        this.params = map;
        setShowProgress(false);
        // Unlike the path-style method strings in the other requests, this one is a
        // Unicode-escaped literal.
        setMethod("\u901a\u7528\u5e7f\u544a\u8f6e\u64ad");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getBanner(this.params);
    }
}
