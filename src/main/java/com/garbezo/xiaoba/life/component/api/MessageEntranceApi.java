/*
 * Checks the message entrance display: the string map from the constructor is kept with the
 * entrance show path and forwarded by getObservable to getMessageEntrance on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MessageEntranceApi extends BaseApi {

    private Map<String , String> map;

    public MessageEntranceApi(Map<String , String> map) {
        this.map = map;
        setMethod("pushmsg/member/entrance/show");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMessageEntrance(map);
    }
}
