/*
 * Updates the member's jpushalias value through a form-encoded POST, with the progress display
 * switched off.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class JpushAliasApi extends BaseApi {



    /**
     * Package-private, unlike the map fields in the other wrappers, so classes in this package can
     * read or replace it before the request is made.
     */
    Map<String, String> map;
    public JpushAliasApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("member/member/member/jpushalias/update");
        this.setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getJpushaliasUpdateApi(map);
    }
}
