/*
 * Checks group button visibility. The caller's object map goes unchanged to getGroupVisible, and
 * the constructor sets only the member-relation path, leaving the progress setters uncalled.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ToGroupApi extends BaseApi {

    private Map<String, Object> map;

    public ToGroupApi(Map<String, Object> map) {
        this.map = map;
        setMethod("member-relation/member/is/group/button/visible");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getGroupVisible(map);
    }
}
