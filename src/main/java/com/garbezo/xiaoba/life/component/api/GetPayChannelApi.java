/*
 * Forwards the stored object map to ApiService.getPayChannel, tagged with its method string and
 * left on BaseApi's default progress settings.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetPayChannelApi extends BaseApi {

    private Map<String, Object> map;

    public GetPayChannelApi(Map<String, Object> map) {
        this.map = map;
        setMethod("order/member/new/get/pay/channel");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPayChannel(map);
    }
}
