/*
 * Posts the caller's map as form fields to the card validity endpoint and hands back the response
 * body as an unparsed string.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//身份证过期判断
public class IdcardOverdateApi extends BaseApi {


    private Map<String, String> map;

    public IdcardOverdateApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("member/member/card/indate");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).isIdcardOverdate(map);
    }
}
