/*
 * Forwards an object map to ApiService.getPaymentCodeChannel under its own method string.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetPaymentCodeChannelApi extends BaseApi {

    private Map<String, Object> map;


    public GetPaymentCodeChannelApi(Map<String,Object> map){
        this.map = map;
        // Shows progress while leaving the wrapped style untouched, so the indicator's style
        // follows BaseApi's default.
        setShowProgress(true);
        setMethod("payment-code/member/channel");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPaymentCodeChannel(map);
    }
}
