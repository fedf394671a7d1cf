/*
 * Issues an unbind call by passing the stored string map to ApiService.getUnbindYSE; no progress
 * setter is called, so BaseApi's defaults apply.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancleYSEBindApi extends BaseApi {

    private Map<String,String> map;

    public CancleYSEBindApi(Map<String,String> map)
    {
        this.map=map;
        setMethod("member/member/member/auth/unbindBank");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getUnbindYSE(this.map);
    }
}
