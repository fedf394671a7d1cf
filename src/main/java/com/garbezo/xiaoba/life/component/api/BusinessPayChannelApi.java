/*
 * Lists payment channels: the map's entries are appended as query parameters after the scene[]
 * values fixed in ApiService's path, while BaseApi records only the bare path.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 支持的支付方式接口
 */

public class BusinessPayChannelApi extends BaseApi {

    private Map<String, Object> map;

    public BusinessPayChannelApi(Map<String, Object> map) {
        this.map = map;
        this.setMethod("payment/member/pay/channel/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getBusinessPayChannel(map);
    }
}
