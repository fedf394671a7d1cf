/*
 * Requests the asset-change message list. The caller's map is sent as form fields to the property
 * list endpoint, whose path is also recorded with setMethod, and the response arrives as a String
 * Observable.
 */
package com.garbezo.xiaoba.life.message.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PropertyListApi extends BaseMessageApi {

    private Map<String, String> map;

    public PropertyListApi(Map<String, String> map) {
        this.map = map;
        setMethod("pushmsg/member/property/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MessageApiService.class).getPropertyList(map);
    }
}
