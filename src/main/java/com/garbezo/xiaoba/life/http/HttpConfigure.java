/*
 * Wraps a ready-made Observable as a BaseApi: getObservable ignores its Retrofit argument and
 * returns whatever setObservable stored, null until then.
 */
package com.garbezo.xiaoba.life.http;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HttpConfigure extends BaseApi {
    private Observable<String> observable;

    public final void setObservable(Observable<String> observable) {
        this.observable = observable;
    }

    @Override
    public final Observable<String> getObservable(Retrofit retrofit) {
        return observable;
    }

}
