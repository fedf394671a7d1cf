/*
 * Wraps the add-contact POST. The constructor stores the form fields and turns on the wrapped
 * progress indicator, and getObservable builds the Retrofit service and sends the map as
 * form-encoded fields.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AddContactApi extends BaseApi {
    private Map<String, String> map;

    public AddContactApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("pushmsg/member/add/contact");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .addContactApi(map);
    }
}
