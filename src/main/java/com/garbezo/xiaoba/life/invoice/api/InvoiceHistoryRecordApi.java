/*
 * Fetches the saved invoice header history with a parameterless POST, returning the raw response
 * text.
 */
package com.garbezo.xiaoba.life.invoice.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class InvoiceHistoryRecordApi extends BaseApi {


    public InvoiceHistoryRecordApi(){
        setMethod("fmis/member/invoice/history");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(InvoiceApiService.class).getHistoryRecord();
    }

}
