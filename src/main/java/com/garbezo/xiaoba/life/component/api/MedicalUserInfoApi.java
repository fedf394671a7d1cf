/*
 * Requests medical user info: the constructor sets the endpoint path and keeps a HashMap of
 * strings, which getObservable passes to getMedicalUserInfo on the Retrofit-created ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

public class MedicalUserInfoApi extends BaseApi {

    private HashMap<String, String> map;

    public MedicalUserInfoApi(HashMap<String, String> map) {
        setMethod("member/member/manager/is/manager");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMedicalUserInfo(map);
    }
}
