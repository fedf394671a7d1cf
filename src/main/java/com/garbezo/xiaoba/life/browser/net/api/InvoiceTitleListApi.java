/*
 * Request wrapper for the invoice title list. It keeps the query map and the method path, and
 * getObservable builds the service from the given Retrofit and returns its GET observable.
 */
package com.garbezo.xiaoba.life.browser.net.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class InvoiceTitleListApi extends BaseApi {

    private Map<String, String> map;

    public InvoiceTitleListApi(Map<String, String> map){
        this.map = map;
        setMethod("invoice/member/invoice/title/lists");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(InvoiceApiService.class).getInvoiceTitleLists(map);
    }
}
