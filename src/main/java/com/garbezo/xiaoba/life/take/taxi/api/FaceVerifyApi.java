/*
 * Submits face-check results: getObservable posts the stored string map as form fields to
 * taxis/member/check/getResult via TakeTaxiService; setMethod gets a text label, and the progress
 * flags keep their defaults.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//人脸识别
public class FaceVerifyApi extends BaseApi {
    private Map<String, String> params;

    public FaceVerifyApi(HashMap<String, String> name) {
        super();
        setMethod("人脸认证");
        this.params = name;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).checkFaceForm(this.params);
    }

}
