/*
 * Updates a contact by posting the caller's map, form-encoded, to the update endpoint. The
 * constructor turns on the wrapped progress indicator, and getObservable creates the Retrofit
 * service and makes the call.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateContactApi extends BaseApi {
    private Map<String, String> map;

    public UpdateContactApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("pushmsg/member/update/contact");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .updateContactApi(map);
    }
}
