/*
 * Deletes a contact by posting the caller's map as form fields to the delete endpoint, with the
 * wrapped progress indicator turned on. The map is kept by reference and only read when
 * getObservable runs, so changes made before that call are sent.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteContactApi extends BaseApi {
    private Map<String, String> map;

    public DeleteContactApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("pushmsg/member/del/contact");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .deleteContactApi(map);
    }
}
