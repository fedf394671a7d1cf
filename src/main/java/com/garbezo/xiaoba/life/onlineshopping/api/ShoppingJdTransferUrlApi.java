/*
 * Requests a JD transfer link for the supplied parameters, showing a wrapped progress indicator.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingJdTransferUrlApi extends BaseApi {

    private Map<String,Object> params;

    public ShoppingJdTransferUrlApi(Map<String,Object> maps){
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setCancel(false);
        this.params = maps;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // A null value in params makes Retrofit reject the request when the call is built, because
        // FieldMap forbids null values.
        return retrofit.create(ShoppingApiService.class).getJdTransferUrl(params);
    }
}
