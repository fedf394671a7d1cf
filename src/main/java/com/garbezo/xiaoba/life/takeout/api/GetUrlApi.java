/*
 * Wraps the request for a third-party page address. The constructor keeps the map, which the order
 * list adapter fills with third_platform_id and short_name, and getObservable posts it through
 * getAddressUrl.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取第三方页面地址 api
 */
public class GetUrlApi extends BaseApi{
    private Map<String,String> map;

    public GetUrlApi(Map<String,String> map){
        this.map = map;
        setMethod("local-life/member/get/url");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getAddressUrl(map);
    }
}
