/*
 * Fetches the complaint reasons: getObservable posts with no fields to
 * taxis/member/order/complaint/reasons/list via TakeTaxiService, the path also given to setMethod;
 * the progress flags keep their defaults.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//投诉原因列表
public class ComplaintReasonListApi extends BaseApi {
    public ComplaintReasonListApi() {
        super();
        setMethod("taxis/member/order/complaint/reasons/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).reasonsList();
    }

}
