/*
 * Starts a call by posting the caller's map as form fields to the make-call endpoint. The
 * constructor turns on the wrapped progress indicator for this request.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MakeCallApi  extends BaseApi {
    private Map<String, String> map;

    public MakeCallApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("pushmsg/member/make/call");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .makeCallApi(map);
    }
}
