/*
 * Requests invoice details by posting a caller-supplied field map to the detail endpoint.
 */
package com.garbezo.xiaoba.life.invoice.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 发票详情
 */
public class InvoiceDetailsApi extends BaseApi {

    private Map<String,Object> params;

    /**
     * Sets no progress flags, so BaseApi's defaults apply.
     */
    public InvoiceDetailsApi(Map<String,Object> params){
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(InvoiceApiService.class).getInvoiceDetail(params);
    }

}
