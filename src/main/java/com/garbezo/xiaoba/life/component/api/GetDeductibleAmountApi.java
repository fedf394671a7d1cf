/*
 * Sends an object map to ApiService.getDeductibleAmountApi, with both progress setters called with
 * true so a wrapped indicator is requested while the amount is fetched.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetDeductibleAmountApi extends BaseApi {
    private Map<String,Object> map;

    public GetDeductibleAmountApi(Map<String, Object> map) {
        this.map = map;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod("order/member/payment/get/deduct/amount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getDeductibleAmountApi(this.map);
    }
}
