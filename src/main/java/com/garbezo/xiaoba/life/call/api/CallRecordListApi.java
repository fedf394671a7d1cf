/*
 * Fetches the call-record list by posting the caller's map as form fields. Unlike the detail and
 * contact requests, its constructor turns on no progress indicator and leaves that setting to
 * BaseApi's default.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CallRecordListApi extends BaseApi {
    private Map<String, String> map;

    public CallRecordListApi(Map<String, String> map) {
        this.map = map;
        setMethod("pushmsg/member/call/record/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .callRecordListApi(map);
    }
}
