/*
 * Wraps a form-encoded POST to a caller-supplied URL. getObservable builds the ScanApiService
 * proxy from the given Retrofit instance and sends the stored map as form fields.
 */
package com.garbezo.xiaoba.life.qrcode.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 创建wx，ali access_token
 */
public class CreateAccessTokenApi extends BaseApi {

    private Map<String, Object> map;
    private String url;


    public CreateAccessTokenApi(String url, Map<String, Object> param) {
        this.map = param;
        this.url = url;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ScanApiService.class).createAccessToken(url, map);
    }
}
