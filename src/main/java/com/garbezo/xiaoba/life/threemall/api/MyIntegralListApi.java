/*
 * Wraps the credits log request: the parameter map given at construction is passed unchanged to
 * getMyIntegralList when getObservable is called.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyIntegralListApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String,String> map;
    public MyIntegralListApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/creditsLogs");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getMyIntegralList(map);
    }
}
