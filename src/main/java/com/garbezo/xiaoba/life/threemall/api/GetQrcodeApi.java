/*
 * Wraps the QR code request, forwarding the caller's parameter map to getQrcode; its path sits
 * outside the third-mall prefix, though it still goes through ThreeMallApiService.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetQrcodeApi extends BaseApi {
    private Map<String, String> map;

    public GetQrcodeApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/qrcode");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getQrcode(map);
    }
}
