/*
 * Retrofit endpoint that fetches invoice title lists, sending each map entry as a query parameter.
 */
package com.garbezo.xiaoba.life.browser.net.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface InvoiceApiService {

    @GET("invoice/member/invoice/title/lists")
    Observable<String> getInvoiceTitleLists(@QueryMap Map<String, String> options);

}
