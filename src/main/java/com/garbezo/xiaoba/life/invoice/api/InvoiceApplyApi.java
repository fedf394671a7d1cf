/*
 * Submits an invoice application by posting a caller-built field map to the create endpoint, with
 * a wrapped progress indicator shown.
 */
package com.garbezo.xiaoba.life.invoice.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 申请发票
 */
public class InvoiceApplyApi extends BaseApi {

    /**
     * Sent as given; the page fills it before construction.
     */
    private Map<String,Object> params;

    public InvoiceApplyApi(Map<String,Object> params){
        this.params = params;
        setMethod("申请发票");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }


    /**
     * type 1 个人发票 2 企业发票
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(InvoiceApiService.class).getApplyInvoice(params);
    }
}
