/*
 * Sends an object map to ApiService.getMemberOrderStatusApi, with the progress indicator on in
 * wrapped style for the status query.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetMemberOrderStatusApi extends BaseApi {

    private Map<String,Object> map;

    public GetMemberOrderStatusApi(Map<String, Object> map) {
        this.map = map;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod("order/member/payment/query/order/status");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMemberOrderStatusApi(this.map);
    }
}
