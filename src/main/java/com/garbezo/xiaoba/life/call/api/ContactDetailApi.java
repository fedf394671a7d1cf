/*
 * Loads the details of a contact. The constructor keeps the form map and turns on the wrapped
 * progress indicator, and getObservable posts that map, form-encoded, to the contact-detail
 * endpoint through a Retrofit-created service.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ContactDetailApi extends BaseApi {
    private Map<String, String> map;

    public ContactDetailApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("pushmsg/member/contact/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .getContactDetailApi(map);
    }
}
