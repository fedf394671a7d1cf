/*
 * Requests the income tax panel data without parameters: the constructor sets the endpoint path
 * and getObservable calls getIncomeTax on the ApiService that Retrofit creates.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class IncomeTaxApi extends BaseApi {

    public IncomeTaxApi() {
        super();
        setMethod("member/member/coerce/panel/member");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getIncomeTax();
    }

}
