/*
 * Posts the parameter map as form fields to a caller-supplied URL through
 * ScanApiService.updateQrcodeStatus. The Retrofit instance given to getObservable supplies the
 * base that a relative url resolves against.
 */
package com.garbezo.xiaoba.life.qrcode.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 更新二维码是否失效
 */
public class UpdateQrcodeStatusApi extends BaseApi {

    private Map<String, Object> map;
    private String url;


    public UpdateQrcodeStatusApi(String url, Map<String, Object> param) {
        this.map = param;
        this.url = url;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ScanApiService.class).updateQrcodeStatus(url, map);
    }
}
