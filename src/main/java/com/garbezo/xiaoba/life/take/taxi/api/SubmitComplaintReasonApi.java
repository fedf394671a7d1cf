/*
 * Submits a complaint reason: getObservable posts the stored string map as form fields to
 * taxis/member/order/complaint via TakeTaxiService; the progress flags keep their defaults.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//提交投诉原因
public class SubmitComplaintReasonApi extends BaseApi {
    private Map<String, String> params;

    public SubmitComplaintReasonApi(Map<String, String> params) {
        super();
        // Kept by reference, not copied.
        this.params = params;
        setMethod("taxis/member/order/complaint/");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).submitComplaintReason(params);
    }

}
